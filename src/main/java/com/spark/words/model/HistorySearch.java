/*
 * Serializable wrapper for one list of HotWords. The getter returns the stored list itself, and
 * the setter keeps the caller's list.
 */
package com.spark.words.model;

import java.io.Serializable;
import java.util.List;

public class HistorySearch implements Serializable {

    private List<HotWords> hotWordsList;

    public List<HotWords> getHotWordsList() {
        return hotWordsList;
    }

    public void setHotWordsList(List<HotWords> hotWordsList) {
        this.hotWordsList = hotWordsList;
    }
}

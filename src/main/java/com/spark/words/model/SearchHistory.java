/*
 * Total count plus the HistoryDataBean list, both exposed only through getters.
 */
package com.spark.words.model;

import java.util.List;

public class SearchHistory {
    private int total;
    private List<HistoryDataBean> data;

    public int getTotal() {return total;}
    public List<HistoryDataBean> getData() {return data;}
}

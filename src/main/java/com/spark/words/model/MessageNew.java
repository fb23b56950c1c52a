/*
 * Holds a single existNews value as text, so callers interpret it themselves.
 */
package com.spark.words.model;

import java.io.Serializable;

public class MessageNew implements Serializable {
    private String existNews;

    public String getExistNews() {
        return existNews;
    }

    public void setExistNews(String existNews) {
        this.existNews = existNews;
    }
}

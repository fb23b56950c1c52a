/*
 * A total count alongside a list of NightList entries, both read through getters.
 */
package com.spark.words.model;

import java.util.List;

public class ArticleList {
    private int total;
    private List<NightList> data;

    public int getTotal() {return total;}
    public List<NightList> getData() {return data;}
}

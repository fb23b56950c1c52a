/*
 * Total count and the list of DataBean rows it carries.
 */
package com.spark.words.model;

import java.util.List;

public class NewWords {
    private int total;
    private List<DataBean> data;

    public int getTotal() {return total;}
    public List<DataBean> getData() {return data;}
}

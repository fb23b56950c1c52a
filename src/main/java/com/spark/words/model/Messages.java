/*
 * Total count plus the MessageDataBean list, both read-only through getters.
 */
package com.spark.words.model;

import java.util.List;

public class Messages {
    private int total;
    private List<MessageDataBean> data;

    public int getTotal() {return total;}
    public List<MessageDataBean> getData() {return data;}
}

/*
 * Holds one grade id, read through its getter.
 */
package com.spark.words.model;

public class GradeListBean {
    private String id;

    public String getId() {return id;}
}

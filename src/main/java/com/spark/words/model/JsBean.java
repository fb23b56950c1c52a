/*
 * Carries a single id string, readable only through getId.
 */
package com.spark.words.model;

public class JsBean {
    private String id;

    public String getId() {return id;}
}

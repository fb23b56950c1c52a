/*
 * Holds one url string, read only through getUrl.
 */
package com.spark.words.model;

public class Template {
    private String url;

    public String getUrl() {return url;}
}

/*
 * Entry with id, title and createDate strings. ArticleList holds a list of these.
 */
package com.spark.words.model;

public class NightList {
    private String id;
    private String title;
    private String createDate;

    public String getId() {return id;}
    public String getTitle() {return title;}
    public String getCreateDate() {return createDate;}
}

/*
 * One message row: id, title, intro text and createDate, with the date kept as a plain string.
 */
package com.spark.words.model;

public class MessageDataBean {
    private String id;
    private String title;
    private String intro;
    private String createDate;

    public String getId() {return id;}
    public String getTitle() {return title;}
    public String getIntro() {return intro;}
    public String getCreateDate() {return createDate;}
}

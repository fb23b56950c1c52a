/*
 * Read-only holder of a version's code, title and download address; it has getters but no setters.
 */
package com.spark.words.model;

public class VersionCode {
    private String code;
    private String title;
    private String downloadUrl;

    public String getCode() {return code;}
    public String getTitle() {return title;}
    public String getDownloadUrl() {return downloadUrl;}
}

/*
 * Title and content pair, fixed at construction and with no accessors.
 */
package com.spark.words.model;

public class Suggest {
    private String title, content;

    public Suggest(String title, String content) {
        this.title = title;
        this.content = content;
    }
}

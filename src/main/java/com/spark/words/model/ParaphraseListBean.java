/*
 * Serializable wrapper for one content string, exposed through its getter.
 */
package com.spark.words.model;

import java.io.Serializable;

public class ParaphraseListBean implements Serializable {
    private String content;

    public String getContent() {return content;}
}

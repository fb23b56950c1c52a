/*
 * Serializable pair of a word id and a name, both read-only.
 */
package com.spark.words.model;

import java.io.Serializable;

public class RelationListBean implements Serializable {
    private String wordId;
    private String name;

    public String getWordId() {return wordId;}
    public String getName() {return name;}
}

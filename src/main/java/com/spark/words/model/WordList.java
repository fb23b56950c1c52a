/*
 * Holds a word's id, name, English pronunciation, new-word status and feature list. Only the
 * status has a setter, so it is the one field callers can change once the object is filled.
 */
package com.spark.words.model;

import java.util.List;

public class WordList {
    private String id;
    private String name;
    private String pronunciationEn;
    private String newWordStatus;
    private List<FeatureListBean> featureList;

    public String getId() {return id;}
    public String getName() {return name;}
    public String getPronunciationEn() {return pronunciationEn;}
    public String getNewWordStatus() {return newWordStatus;}
    public void setNewWordStatus(String newWordStatus) {this.newWordStatus = newWordStatus;}
    public List<FeatureListBean> getFeatureList() {return featureList;}
}

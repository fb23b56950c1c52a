/*
 * Serializable word record with an id, name, phonetic and pronunciation strings, frequency, study
 * count and new-word status, plus its FeatureListBean list. All values are Strings or lists, so a
 * number such as studyNum must be parsed by the caller.
 */
package com.spark.words.model;

import java.io.Serializable;
import java.util.List;

public class ReciteWords implements Serializable {
    private String id;
    private String name;
    private String phoneticEn;
    private String pronunciationEn;
    private String frequency;
    private String studyNum;
    private String newWordStatus;
    private List<FeatureListBean> featureList;

    public String getId() {return id;}
    public String getName() {return name;}
    public String getPhoneticEn() {return phoneticEn;}
    public String getPronunciationEn() {return pronunciationEn;}
    public String getFrequency() {return frequency;}
    public String getStudyNum() {return studyNum;}
    public String getNewWordStatus() {return newWordStatus;}
    /**
     * The only setter in the class, so newWordStatus can change after loading while every other
     * field keeps its filled value.
     */
    public void setNewWordStatus(String newWordStatus) {this.newWordStatus = newWordStatus;}
    public List<FeatureListBean> getFeatureList() {return featureList;}
}

/*
 * Serializable record of one word's details: its name, two phonetic/pronunciation pairs, and a
 * long run of text fields, plus two lists of related records. There is no explicit constructor, so
 * every field is null until its setter runs. Each getter and setter reads or writes exactly one
 * field, with no conversion or checking. Fields that sound numeric, such as frequency, level and
 * studyNum, are kept as text.
 */
package com.spark.words.model;

import java.io.Serializable;
import java.util.List;

public class WordDetail implements Serializable{
    /**
     * All scalar values are strings, including ones that read like numbers or statuses. Any
     * arithmetic or comparison needs parsing that copes with null or non-numeric text.
     */
    private String id;
    private String name;
    /**
     * The two phonetic/pronunciation pairs run in parallel and differ only by the En and A
     * suffixes. Keep both pairs in step when changing either.
     */
    private String phoneticEn;
    private String pronunciationEn;
    private String phoneticA;
    private String pronunciationA;
    /**
     * Frequency and studyNum are text. For example, "12" must be parsed before being compared with
     * 9, or a string comparison would put "12" first.
     */
    private String frequency;
    private String type;
    private String level;
    private String point;
    private String test;
    private String memory;
    private String attention;
    private String collocation;
    private String usage;
    private String discrimination;
    /**
     * qq is stored and returned like every other text field, with nothing special done to it.
     */
    private String qq;
    private String derive;
    private String compound;
    private String classify;
    private String fallibility;
    private String differentiate;
    /**
     * Stored as given. No form or reachability check is made on the URL.
     */
    private String videoUrl;
    private String newWordStatus;
    private String studyNum;
    /**
     * Both lists are declared as the List interface. Java serialization of this object succeeds
     * only if the actual list instances and their elements are serializable at run time.
     */
    private List<RelationListBean> relationList;
    private List<FeatureListBean> featureList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null until setName runs, so callers that display or compare the name must allow for
     * it.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneticEn() {
        return phoneticEn;
    }

    public void setPhoneticEn(String phoneticEn) {
        this.phoneticEn = phoneticEn;
    }

    public String getPronunciationEn() {
        return pronunciationEn;
    }

    public void setPronunciationEn(String pronunciationEn) {
        this.pronunciationEn = pronunciationEn;
    }

    public String getPhoneticA() {
        return phoneticA;
    }

    public void setPhoneticA(String phoneticA) {
        this.phoneticA = phoneticA;
    }

    public String getPronunciationA() {
        return pronunciationA;
    }

    public void setPronunciationA(String pronunciationA) {
        this.pronunciationA = pronunciationA;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getCollocation() {
        return collocation;
    }

    public void setCollocation(String collocation) {
        this.collocation = collocation;
    }

    /**
     * Like every other getter here, it returns the raw field, and null is a normal result.
     */
    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDiscrimination() {
        return discrimination;
    }

    public void setDiscrimination(String discrimination) {
        this.discrimination = discrimination;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getDerive() {
        return derive;
    }

    public void setDerive(String derive) {
        this.derive = derive;
    }

    public String getCompound() {
        return compound;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getFallibility() {
        return fallibility;
    }

    public void setFallibility(String fallibility) {
        this.fallibility = fallibility;
    }

    public String getDifferentiate() {
        return differentiate;
    }

    public void setDifferentiate(String differentiate) {
        this.differentiate = differentiate;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Status is plain text. Callers compare string values, and null means it was never set.
     */
    public String getNewWordStatus() {
        return newWordStatus;
    }

    public void setNewWordStatus(String newWordStatus) {
        this.newWordStatus = newWordStatus;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object.
     */
    public List<RelationListBean> getRelationList() {
        return relationList;
    }

    /**
     * Keeps the caller's list reference. Later changes to that list show through getRelationList.
     */
    public void setRelationList(List<RelationListBean> relationList) {
        this.relationList = relationList;
    }

    public List<FeatureListBean> getFeatureList() {
        return featureList;
    }

    /**
     * Stores the given list or null directly. Code that iterates getFeatureList must handle null.
     */
    public void setFeatureList(List<FeatureListBean> featureList) {
        this.featureList = featureList;
    }

}

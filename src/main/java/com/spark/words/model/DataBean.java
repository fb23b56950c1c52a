package com.spark.words.model;

import java.util.List;

/**
 * A row of the new-words book. coll is screen state, not sent by the server: every word in the
 * book starts out collected.
 */
public class DataBean {
    private String id;
    private String name;
    private String pronunciationEn;
    private List<FeatureListBean> featureList;
    /**
     * Public and mutable so a screen can flip it per row; the value lives only in this object.
     */
    public boolean coll = true;

    public String getId() {return id;}
    public String getName() {return name;}
    public String getPronunciationEn() {return pronunciationEn;}
    public List<FeatureListBean> getFeatureList() {return featureList;}
}

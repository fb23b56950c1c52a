/*
 * Serializable entry holding a name and its list of ParaphraseListBean items, both exposed through
 * getters only.
 */
package com.spark.words.model;

import java.io.Serializable;
import java.util.List;

public class FeatureListBean implements Serializable {
    private String name;
    private List<ParaphraseListBean> paraphraseList;

    public String getName() {return name;}
    public List<ParaphraseListBean> getParaphraseList() {return paraphraseList;}
}

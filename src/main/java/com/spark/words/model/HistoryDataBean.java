/*
 * One entry of SearchHistory's data list: an id, a name and a FeatureListBean list.
 */
package com.spark.words.model;

import java.util.List;

public class HistoryDataBean {
    private String id;
    private String name;
    private List<FeatureListBean> featureList;

    public String getId() {return id;}
    public String getName() {return name;}
    public List<FeatureListBean> getFeatureList() {return featureList;}
}

package com.spark.words.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A hot word or search row. itemType 1 is a word (every row read from the server or SpUtil),
 * 2 is the clear-history row of the search screen.
 */
public class HotWords implements Serializable, MultiItemEntity {
    private String id;
    private String name;
    private String frequency;
    private List<FeatureListBean> featureList;
    private CategoryInfoBean categoryInfo;
    /**
     * The no-arg constructor keeps 1. Rows built with HotWords(2) have null id, name and
     * featureList, so readers must check itemType first.
     */
    private int itemType = 1;

    public HotWords() {
    }

    public HotWords(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {return id;}
    public String getName() {return name;}
    public String getFrequency() {return frequency;}
    public List<FeatureListBean> getFeatureList() {return featureList;}
    public CategoryInfoBean getCategoryInfo() {return categoryInfo;}

    @Override
    public int getItemType() {return itemType;}
}

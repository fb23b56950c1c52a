package com.spark.words.base.entity;

import java.util.HashMap;

/**
 * Fluent builder of an extras map; adding an existing key replaces its earlier value.
 */
public class IntentData {
    private  HashMap<String,Object> map=new HashMap<>();
    public IntentData(String key, Object o){
        map.put(key,o);
    }

    public IntentData(HashMap<String,Object> map){
        // Keeps the caller's map itself, so later adds change that map too.
        this.map=map;
    }

    public IntentData add(String key,Object o){
        map.put(key,o);
        return this;
    }

    public HashMap build(){
        return map;
    }

    public static HashMap getExtra(String key,Object vaule){
        return  new IntentData(key, vaule).build();
    }
}

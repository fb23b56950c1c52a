/*
 * Builds a String-to-Object HashMap for route extras. add returns this for chaining, and getExtra
 * is the one-pair shortcut.
 */
package com.spark.words.base.entity;

import java.util.HashMap;

public class IntentData {
    private  HashMap<String,Object> map=new HashMap<>();
    public IntentData(String key, Object value){
        map.put(key,value);
    }

    public IntentData(HashMap<String,Object> map){
        // The given map is used directly, so later add calls change the caller's map too.
        this.map=map;
    }

    public IntentData add(String key,Object value){
        map.put(key,value);
        return this;
    }

    public HashMap build(){
        return map;
    }

    public static HashMap getExtra(String key,Object value){
        return  new IntentData(key, value).build();
    }
}

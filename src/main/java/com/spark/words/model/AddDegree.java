/*
 * Carries a proficiency string and a word list, both fixed by the constructor, with no accessors.
 * The list is kept as passed in.
 */
package com.spark.words.model;

import java.io.Serializable;
import java.util.List;

public class AddDegree implements Serializable{
    private String proficiency;
    private List<String> wordList;

    public AddDegree(String proficiency, List<String> wordList) {
        this.proficiency=proficiency;
        this.wordList=wordList;
    }
}

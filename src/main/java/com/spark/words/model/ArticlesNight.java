/*
 * Title, content and a ReciteWords list, exposed only through getters, in the same shape as
 * ArticlesDetect.
 */
package com.spark.words.model;

import java.util.List;

public class ArticlesNight {
    private String title;
    private String content;
    private List<ReciteWords> wordList;

    public String getTitle() {return title;}
    public String getContent() {return content;}
    public List<ReciteWords> getWordList() {return wordList;}
}

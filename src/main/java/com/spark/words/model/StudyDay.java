/*
 * A single num value, kept as a String rather than a number.
 */
package com.spark.words.model;

public class StudyDay {
    private String num;

    public String getNum() {return num;}
}

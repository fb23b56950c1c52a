/*
 * Two strings, studyNum and total, both kept unparsed and read-only.
 */
package com.spark.words.model;

public class StudyTotal {
    private String studyNum;
    private String total;

    public String getStudyNum() {return studyNum;}
    public String getTotal() {return total;}
}

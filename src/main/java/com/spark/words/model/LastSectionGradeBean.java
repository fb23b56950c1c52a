/*
 * Serializable record of a last-used section and grade, each with an id, name and code, all held
 * as strings. The only constructor sets the ids and names. Both code fields stay null until their
 * setters run. Every getter and setter reads or writes one field directly, with no checks.
 */
package com.spark.words.model;

import java.io.Serializable;

public class LastSectionGradeBean implements Serializable {
    private String lastSectionCode;
    private String lastGradeCode;
    private String lastSectionId;
    private String lastGradeId;
    private String lastSectionName;
    private String lastGradeName;

    public String getLastSectionCode() {return lastSectionCode;}
    public void setLastSectionCode(String lastSectionCode) {this.lastSectionCode = lastSectionCode;}
    public String getLastGradeCode() {return lastGradeCode;}
    public void setLastGradeCode(String lastGradeCode) {this.lastGradeCode = lastGradeCode;}
        /**
         * There is no no-argument constructor, so creating an instance needs all four values. Null
         * is accepted for any of them.
         */
        public LastSectionGradeBean(String lastSectionId, String lastGradeId, String lastSectionName, String lastGradeName) {
        this.lastSectionId = lastSectionId;
        this.lastGradeId = lastGradeId;
        this.lastSectionName = lastSectionName;
        this.lastGradeName = lastGradeName;
    }
    public String getLastSectionId() {
        return lastSectionId;
    }

    public void setLastSectionId(String lastSectionId) {
        this.lastSectionId = lastSectionId;
    }

    public String getLastGradeId() {
        return lastGradeId;
    }

    public void setLastGradeId(String lastGradeId) {
        this.lastGradeId = lastGradeId;
    }

    public String getLastSectionName() {
        return lastSectionName;
    }

    public void setLastSectionName(String lastSectionName) {
        this.lastSectionName = lastSectionName;
    }

    public String getLastGradeName() {
        return lastGradeName;
    }

    public void setLastGradeName(String lastGradeName) {
        this.lastGradeName = lastGradeName;
    }
}

/*
 * Setter-only carrier of user id, token, terminal, version, section code and grade id.
 */
package com.spark.words.model;

/**
 * Every field starts null and stays null until its setter runs. The class reads none of them back
 * and checks none.
 */
public class RequestHeader {
    private String userId;
    private String token;
    private String terminal;
    private String version;
    private String sectionCode;
    private String gradeId;

    public void setUserId(String userId) {this.userId = userId;}
    public void setToken(String token) {this.token = token;}
    public void setTerminal(String terminal) {this.terminal = terminal;}
    public void setVersion(String version) {this.version = version;}
    public void setSectionCode(String sectionCode) {this.sectionCode = sectionCode;}
    public void setGradeId(String gradeId) {this.gradeId = gradeId;}
}

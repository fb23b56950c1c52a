/*
 * Profile edit payload with nickname, school, sex, gradeId and headerImg. Each field has a setter,
 * but only gradeId can be read back. Fields never set stay null.
 */
package com.spark.words.model;

public class UserChange {
    private String nickname;
    private String school;
    private String sex;
    private String gradeId;
    private String headerImg;

    public void setNickname(String nickname) {this.nickname = nickname;}
    public void setSchool(String school) {this.school = school;}
    public void setSex(String sex) {this.sex = sex;}
    public String getGradeId() {return gradeId;}
    public void setGradeId(String gradeId) {this.gradeId = gradeId;}
    public void setHeaderImg(String headerImg) {this.headerImg = headerImg;}
}

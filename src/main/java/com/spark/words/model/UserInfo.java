/*
 * User profile holding nickname, sex, school and headerImg, each with a getter and setter, plus a
 * lastSectionGrade of type LastSectionGradeBean.
 */
package com.spark.words.model;

public class UserInfo {
    private String nickname;
    private String sex;
    private String school;
    private String headerImg;
    private LastSectionGradeBean lastSectionGrade;

    public String getNickname() {return nickname;}
    public void setNickname(String nickname) {this.nickname = nickname;}
    public String getSex() {return sex;}
    public void setSex(String sex) {this.sex = sex;}
    public String getSchool() {return school;}
    public void setSchool(String school) {this.school = school;}
    public String getHeaderImg() {return headerImg;}
    public void setHeaderImg(String headerImg) {this.headerImg = headerImg;}
    /**
     * lastSectionGrade has no setter, so it keeps whatever value filled it and is null if nothing
     * did.
     */
    public LastSectionGradeBean getLastSectionGrade() {return lastSectionGrade;}
}

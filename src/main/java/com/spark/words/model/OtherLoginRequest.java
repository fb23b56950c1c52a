/*
 * Serializable bundle for a third-party login: QQ, Weibo and WeChat id fields plus a nickname and
 * headerImg, each with a getter and setter.
 */
package com.spark.words.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be put into an Intent or Bundle whole. Any field left
 * unset stays null.
 */
public class OtherLoginRequest implements Serializable {
    private String qqId;
    private String weiboId;
    private String weixinId;
    private String nickname;
    private String headerImg;

    public String getQqId() {return qqId;}
    public void setQqId(String qqId) {this.qqId = qqId;}
    public String getWeiboId() {return weiboId;}
    public void setWeiboId(String weiboId) {this.weiboId = weiboId;}
    public String getWeixinId() {return weixinId;}
    public void setWeixinId(String weixinId) {this.weixinId = weixinId;}
    public String getNickname() {return nickname;}
    public void setNickname(String nickname) {this.nickname = nickname;}
    public String getHeaderImg() {return headerImg;}
    public void setHeaderImg(String headerImg) {this.headerImg = headerImg;}
}

package com.spark.words.model;

/**
 * Binds a social account to a phone; password is null when the phone already has an account.
 */
public class BindOther {
    /**
     * Only the constructor sets these and nothing here reads them back; any of the eight may be
     * null.
     */
    private String qqId, weiboId, weixinId, nickname, headerImg, password, phone, code;

    public BindOther(String qqId, String weiboId, String weixinId, String nickname, String headerImg,
                     String password, String phone, String code) {
        this.qqId = qqId;
        this.weiboId = weiboId;
        this.weixinId = weixinId;
        this.nickname = nickname;
        this.headerImg = headerImg;
        this.password = password;
        this.phone = phone;
        this.code = code;
    }
}

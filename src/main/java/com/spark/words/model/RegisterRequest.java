/*
 * Serializable holder of phone, password, code and nickname, set once by the constructor. It has
 * no accessors and does not validate any value.
 */
package com.spark.words.model;

import java.io.Serializable;

public class RegisterRequest implements Serializable{
    private String phone, password, code, nickname;

    public RegisterRequest(String phone, String password, String code, String nickname)
    {
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.nickname = nickname;
    }


}

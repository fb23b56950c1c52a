/*
 * Request body with phone, code, password and type, all set once through the constructor and never
 * read back.
 */
package com.spark.words.model;

public class ChangePwdRequest {
    private String phone, code, password, type;

    public ChangePwdRequest(String phone, String code, String password, String type) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.type = type;
    }
}

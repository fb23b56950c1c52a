/*
 * Groups a phone, a code and an OtherLoginRequest in public, mutable fields.
 */
package com.spark.words.model;

public class OtherLogin {
    public String phone, code;
    public OtherLoginRequest request;

    public OtherLogin(String phone, String code, OtherLoginRequest request) {
        this.phone = phone;
        this.code = code;
        this.request = request;
    }
}

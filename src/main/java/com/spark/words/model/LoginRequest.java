/*
 * Phone and password pair fixed at construction, with no accessors.
 */
package com.spark.words.model;

public class LoginRequest {
    private String phone, password;

    public LoginRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}

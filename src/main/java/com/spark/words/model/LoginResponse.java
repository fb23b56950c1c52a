/*
 * Id and token pair. The no-argument constructor leaves both null, and the other constructor sets
 * them together.
 */
package com.spark.words.model;

public class LoginResponse {
    private String id;
    private String token;

    public LoginResponse() {
    }

    public LoginResponse(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {return id;}
    public String getToken() {return token;}
}

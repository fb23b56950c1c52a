/*
 * Id and token as in LoginResponse, plus a bindStatus string, all read-only.
 */
package com.spark.words.model;

public class OtherLoginResponse {
    private String id;
    private String token;
    private String bindStatus;

    public String getId() {return id;}
    public String getToken() {return token;}
    public String getBindStatus() {return bindStatus;}
}

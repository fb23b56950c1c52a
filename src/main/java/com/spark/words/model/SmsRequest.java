/*
 * Serializable pair of phone and type strings fixed by the constructor.
 */
package com.spark.words.model;

import java.io.Serializable;

public class SmsRequest  implements Serializable{
    private String phone, type;

    public SmsRequest(String phone, String type)
    {
        this.phone = phone;
        this.type = type;
    }
}

/*
 * Three public string fields that stay null until assigned.
 */
package com.spark.words.model;

public class ErrorBody {
    public String code;
    public String error;
    public String message;
}

/*
 * Turns any Throwable into a message for the user. Checks run in order. First, "401" anywhere in
 * the exception text clears the stored user and gives an expired-login message. Next, the API host
 * name in the text gives a server-connection message. Otherwise, an HTTP error's JSON body is
 * parsed for its error field, falling back to the HTTP message, and any other exception gives its
 * own toString.
 */
package com.spark.words.widget;

import com.google.gson.Gson;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.ErrorBody;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorFormat {

    public static String format(Throwable e) {
        String msg = "您的网络环境出现问题！请稍后再试。";
        // Matches "401" anywhere in the exception text, not only the status code.
        if (e.toString().contains("401")) {
            msg = "身份验证已过期！";
            SpUtil.setUser(null);
        } else if (e.toString().contains("vocab-api.example")) {
            msg = "连接服务器异常！请检查网络环境。";
        } else {
            // Any failure while reading or parsing the body is swallowed, and the default network
            // message is returned.
            try {
                Gson gson = new Gson();
                if (e instanceof HttpException) {
                    if (((HttpException) e).response().errorBody() != null) {
                        String error = ((HttpException) e).response().errorBody().string();
                        ErrorBody errorBody = gson.fromJson(error, ErrorBody.class);
                        // A JSON body without an error field falls back to the HTTP status
                        // message.
                        msg = errorBody.error != null ? errorBody.error : ((HttpException) e).message();
                    } else {
                        msg = ((HttpException) e).message();
                    }
                } else {
                    msg = e.toString();
                }
            } catch (Exception e1) {
            }
        }
        return msg;
    }
}

package com.spark.words.others;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.base.utils.MD5Util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.ApiServer;

/** Users made on the server stand-in for the tests of issue 12, and the sign-in as typed. */
public final class Others {
    private static final OkHttpClient http = new OkHttpClient();

    private Others() {
    }

    /** Registers a new user (password a123456) in the grade given (none when null); returns its phone. */
    public static String newUser(String gradeId) throws IOException {
        String phone = String.format("137%08d", (System.nanoTime() / 1000) % 100000000);
        call("POST", "sms", null, "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        call("POST", "users", null, "{\"phone\":\"" + phone + "\",\"code\":\"" + ApiServer.lastCode(phone, "1")
                + "\",\"password\":\"" + MD5Util.encrypt("a123456") + "\",\"nickname\":\"n" + phone + "\"}");
        if (gradeId != null) call("PUT", "users", auth(phone), "{\"gradeId\":\"" + gradeId + "\"}");
        return phone;
    }

    /** The Authorization header of a fresh server login of this user. */
    public static String auth(String phone) throws IOException {
        JsonObject r = call("POST", "users/login", null, "{\"phone\":\"" + phone + "\",\"password\":\"" + MD5Util.encrypt("a123456") + "\"}");
        return "{\"userId\":\"" + r.get("id").getAsString() + "\",\"token\":\"" + r.get("token").getAsString() + "\"}";
    }

    public static JsonObject call(String method, String path, String auth, String json) throws IOException {
        Request.Builder b = new Request.Builder().url(ApiServer.baseUrl() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (auth != null) b.header("Authorization", auth);
        return JsonParser.parseString(http.newCall(b.build()).execute().body().string()).getAsJsonObject();
    }

    /** Types the phone and password into the login screen in front and signs in. */
    public static void signIn(String phone) {
        Activity login = Host.front();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("a123456");
        login.findViewById(R.id.tv_login_login).performClick();
        Host.settle(1000);
    }
}

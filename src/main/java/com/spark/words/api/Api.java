/*
 * Lazily built singleton that configures one Retrofit client with Gson conversion and RxJava call
 * adapting, exposes the generated ApiService, and builds the JSON header string sent with
 * requests.
 */
package com.spark.words.api;

import com.google.gson.Gson;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.LoginResponse;
import com.spark.words.model.RequestHeader;
import com.spark.words.model.UserInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    public Retrofit retrofit;
    public ApiService service;

    //静态内部类的单例
    public static Api getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 静态内部类来创建单例对象，同时Api也不会被提前创建和会适当延迟
    private static class SingletonHolder {
        /**
         * Created when getInstance first loads SingletonHolder; class initialization ensures this
         * constructor runs only once.
         */
        private final static Api INSTANCE = new Api();
    }

    private Api() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpClient.build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("words.api.baseUrl", "http://vocab-api.example/v2/"))
                .build();
        service = retrofit.create(ApiService.class);
    }

    public static String getHeader() {
        LoginResponse user = SpUtil.getUser();
        UserInfo userInfo = SpUtil.getUserInfo();
        RequestHeader headerBean = new RequestHeader();
        if (user != null) {
            headerBean.setUserId(user.getId());
            headerBean.setToken(user.getToken());
        } else {
            // Logged-out requests still send userId and token, as empty strings.
            headerBean.setUserId("");
            headerBean.setToken("");
        }
        // terminal is always "1" and version always empty, whatever user is stored.
        headerBean.setTerminal("1");
        headerBean.setVersion("");
        headerBean.setSectionCode("" + SpUtil.getTheme());
        // Each link of the chain is checked, so a partly filled UserInfo falls back to an empty
        // gradeId.
        if (userInfo != null&&userInfo.getLastSectionGrade()!=null&&userInfo.getLastSectionGrade().getLastGradeId()!=null) {
            headerBean.setGradeId(userInfo.getLastSectionGrade().getLastGradeId());
        } else {
            headerBean.setGradeId("");
        }
        return new Gson().toJson(headerBean);
    }
}

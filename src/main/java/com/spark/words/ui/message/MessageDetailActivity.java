/*
 * Shows one message's content in a WebView, using the messageId and title extras passed from the
 * message list and sending the API header as Authorization.
 */
package com.spark.words.ui.message;

import android.view.View;

import com.app.annotation.apt.Extra;
import com.spark.words.R;
import com.spark.words.api.Api;
import com.spark.words.base.DataBindingActivity;
import com.spark.words.databinding.ActivityMessageDetailBinding;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends  DataBindingActivity<ActivityMessageDetailBinding> {

    @Extra("messageId")
    public String messageId;

    @Extra("title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        removeBackIcon();
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", Api.getHeader());
        mViewBinding.ivMdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewBinding.tvToolTitle.setText(title);
        // The page address is the base URL from the words.web.baseUrl system property, or a
        // built-in default, followed by webview/message/ and the message id.
        mViewBinding.wvMdContent.loadUrl(System.getProperty("words.web.baseUrl", "https://app.example/v2/") + "webview/message/"+messageId, extraHeaders);
    }
}

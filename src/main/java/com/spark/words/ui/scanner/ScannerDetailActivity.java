/*
 * Shows a scanned result URL in a WebView, where the custom back icon and the system back key both
 * step back through the page history before closing the screen. The URL arrives as an intent
 * extra. The WebView is set up once in initView. The page is loaded in onResume, so it loads again
 * each time the screen comes back to the foreground.
 */
package com.spark.words.ui.scanner;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.annotation.apt.Extra;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.DataBindingActivity;
import com.spark.words.databinding.ActivityScannerDetailBinding;

/**
 * <p>Description: 扫一扫结果页展示 </p>
 */
public class ScannerDetailActivity extends DataBindingActivity<ActivityScannerDetailBinding> {

    /**
     * Injected from the "sUrl" intent extra; it must be set before onResume, which loads it.
     */
    @Extra("sUrl")
    public String sUrl;

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(ScannerDetailActivity.this, getPackageName());
        return R.layout.activity_scanner_detail;
    }

    @Override
    public void initView() {
        removeBackIcon();

        // This icon replaces the default back icon removed above and behaves the same as
        // onBackPressed.
        mViewBinding.ivDetailBack.setOnClickListener(view -> {
            //判断webview是否能返回
            if (mViewBinding.wvScannerDetail.canGoBack()) {
                final WebSettings webSettings = mViewBinding.wvScannerDetail.getSettings();
                // LOAD_NO_CACHE makes the previous page come from the network instead of the
                // cache, and the setting stays in effect for every later load in this WebView.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                mViewBinding.wvScannerDetail.goBack();
            } else {
                finish();
            }
        });

        mViewBinding.wvScannerDetail.getSettings().setJavaScriptEnabled(true);
        WebView webView = mViewBinding.wvScannerDetail;
        WebChromeClient chromeClient = new WebChromeClient();
        if (webView instanceof WebView) {
            VdsAgent.setWebChromeClient(webView, chromeClient);
        } else {
            webView.setWebChromeClient(chromeClient);
        }
        mViewBinding.wvScannerDetail.setWebViewClient(new WebViewClient());

        // Pages come from the cache when a copy is available and from the network otherwise, until
        // going back switches the mode.
        mViewBinding.wvScannerDetail.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.wvScannerDetail.loadUrl(sUrl);
    }

    @Override
    public void onBackPressed() {
        //判断webview是否能返回
        if (mViewBinding.wvScannerDetail.canGoBack()) {
            final WebSettings webSettings = mViewBinding.wvScannerDetail.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mViewBinding.wvScannerDetail.goBack();
        } else {
            finish();
        }

    }
}

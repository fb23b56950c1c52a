/*
 * Shows the about page with a back icon that closes the screen and a web view, scroll bars hidden,
 * that loads the about-us page and sends an Authorization header taken from Api.getHeader().
 */
package com.spark.words.ui.about;

import android.view.View;

import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.api.Api;
import com.spark.words.base.DataBindingActivity;
import com.spark.words.databinding.ActivityAboutBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们
 */
public class AboutActivity extends DataBindingActivity<ActivityAboutBinding> {

    @Override
    public int getLayoutId() {
        // Sets the analytics page name as a side effect before returning the layout.
        GrowingIO.getInstance().setPageName(this, "about");
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        removeBackIcon();
        Map<String,String> extraHeaders=new HashMap<>();
        extraHeaders.put("Authorization", Api.getHeader());
        //关闭横向滚动条
        mViewBinding.wvAboutText.setHorizontalScrollBarEnabled(false);
        //关闭纵向滚动条
        mViewBinding.wvAboutText.setVerticalScrollBarEnabled(false);
        mViewBinding.ivAboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The base URL comes from the words.web.baseUrl system property, falling back to the
        // built-in default.
        mViewBinding.wvAboutText.loadUrl(System.getProperty("words.web.baseUrl", "https://app.example/v2/") + "webview/about_us",extraHeaders);
    }
}

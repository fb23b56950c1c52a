/*
 * View holder that applies AutoUtils scaling to each item view and stores the view as convertView.
 */
package com.spark.words.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * @description: MyViewHolder
 */
public class MyViewHolder extends BaseViewHolder {
    public MyViewHolder(View view) {
        super(view);
        AutoUtils.autoSize(view);
        this.convertView = view;
    }
}

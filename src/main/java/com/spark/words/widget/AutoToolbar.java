package com.spark.words.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * Toolbar whose children's px sizes are scaled to the screen, as in the Auto* layouts.
 */
public class AutoToolbar extends Toolbar {

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Toolbar.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Runs for each child inflated from XML; the result must still be Toolbar.LayoutParams for
        // Toolbar's layout.
        return AutoUtils.autoParams(getContext(), attrs, super.generateLayoutParams(attrs));
    }
}

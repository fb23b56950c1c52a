/*
 * Progress dialog preset with a loading message; a touch outside it does not dismiss it, though
 * back still cancels it.
 */
package com.spark.words.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner shown while a screen loads.
 */
public class WaitingDialog extends ProgressDialog {

    public WaitingDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}

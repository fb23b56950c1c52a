/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.spark.words.base.utils;

import android.widget.Toast;

import com.spark.words.base.App;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

// Stands in for the GrowingIO SDK's instrumentation hooks; passes on the calls that do work.
package com.growingio.android.sdk.agent;

import android.app.AlertDialog;
import android.location.Location;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class VdsAgent {
    /**
     * Does nothing here; the GrowingIO agent records the click for its analytics.
     */
    public static void onClick(Object listener, View view) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onLocationChanged(Object listener, Location location) {
    }

    public static AlertDialog showAlertDialogBuilder(AlertDialog.Builder builder) {
        return builder.show();
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}

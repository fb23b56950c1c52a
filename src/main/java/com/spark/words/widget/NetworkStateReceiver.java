/*
 * On each broadcast, checks whether the Wi-Fi or mobile network is in the CONNECTED state. It
 * shows a toast only when neither is.
 */
package com.spark.words.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.spark.words.base.utils.ToastUtil;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnect = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, meaning that network type is absent, counts as not connected.
        if (wifiInfo != null && NetworkInfo.State.CONNECTED == wifiInfo.getState()) {
            isConnect = true;
        }
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network being connected is enough to suppress the toast.
        if (mobileInfo != null && NetworkInfo.State.CONNECTED == mobileInfo.getState()) {
            isConnect = true;
        }
        if (!isConnect) {
            ToastUtil.show("您的网络连接已中断");
        }
    }
}

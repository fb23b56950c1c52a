/*
 * Robolectric tests of the app's connectivity handling. set replaces the shadow
 * ConnectivityManager's info for one network type, and broadcast sends CONNECTIVITY_ACTION and
 * drains the main looper. Each test compares ShadowToast's count before and after. A toast is
 * expected only when neither Wi-Fi nor mobile is connected, including when there is no Wi-Fi info
 * at all.
 */
package com.spark.words.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.spark.words.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {
    @Test
    public void toastsWhenNeitherWifiNorMobileIsConnected() {
        Host.launch();
        set(ConnectivityManager.TYPE_WIFI, false);
        set(ConnectivityManager.TYPE_MOBILE, false);
        int before = ShadowToast.shownToastCount();
        broadcast();
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals("您的网络连接已中断", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staysSilentWhileEitherIsConnectedAndToastsWithoutAWifiRadio() {
        int before = ShadowToast.shownToastCount();
        set(ConnectivityManager.TYPE_WIFI, true);
        set(ConnectivityManager.TYPE_MOBILE, false);
        broadcast();
        set(ConnectivityManager.TYPE_WIFI, false);
        set(ConnectivityManager.TYPE_MOBILE, true);
        broadcast();
        assertEquals(before, ShadowToast.shownToastCount());
        // A null info for TYPE_WIFI models a device without Wi-Fi; with mobile down as well, this
        // must toast once.
        shadowOf(cm()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        set(ConnectivityManager.TYPE_MOBILE, false);
        broadcast();
        assertEquals(before + 1, ShadowToast.shownToastCount());
    }

    private static void broadcast() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper runs the receiver before the caller reads the toast count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(int type, boolean connected) {
        // The instance is always marked available; only the detailed state and the connected flag
        // follow connected.
        shadowOf(cm()).setNetworkInfo(type, ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected));
    }

    private static ConnectivityManager cm() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

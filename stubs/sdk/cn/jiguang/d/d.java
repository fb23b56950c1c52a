// Stands in for the JPush SDK's internal logger.
package cn.jiguang.d;

import android.util.Log;

public class d {
    public static void a(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}

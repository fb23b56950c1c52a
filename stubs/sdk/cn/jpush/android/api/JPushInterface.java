// Stands in for the JPush SDK entry point: keeps the alias and hands it back to the callback.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    /**
     * Calls back at once with code 0, unlike the SDK, which reports asynchronously.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}

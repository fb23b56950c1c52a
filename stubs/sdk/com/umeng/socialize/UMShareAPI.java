// Stands in for the UMeng share SDK's sign-in service: signs in only the accounts a run gives it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI API = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return API;
    }

    /** Gives the account a sign-in on this platform returns. */
    public static void setAccount(SHARE_MEDIA platform, String uid, String name, String iconUrl) {
        Map<String, String> account = new HashMap<>();
        account.put("uid", uid);
        account.put("name", name);
        account.put("iconurl", iconUrl);
        ACCOUNTS.put(platform, account);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account = ACCOUNTS.get(platform);
        if (account == null) {
            listener.onError(platform, 2, new IllegalStateException("no " + platform + " account to sign in"));
        } else {
            listener.onComplete(platform, 2, new HashMap<>(account));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, 1, new HashMap<String, String>());
    }

    /**
     * Empty in this stub, since sign-ins above answer at once; in the UMeng SDK this call passes
     * the platform app's sign-in result on to the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

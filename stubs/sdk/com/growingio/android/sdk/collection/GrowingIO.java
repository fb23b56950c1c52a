// Stands in for the GrowingIO SDK entry point: records the page name of each activity/fragment.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();
    private final Map<Object, String> pageNames = new WeakHashMap<>();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    /**
     * Names are only kept here, never sent.
     */
    public GrowingIO setPageName(Activity activity, String name) {
        pageNames.put(activity, name);
        return this;
    }

    public GrowingIO setPageName(Fragment fragment, String name) {
        pageNames.put(fragment, name);
        return this;
    }
}

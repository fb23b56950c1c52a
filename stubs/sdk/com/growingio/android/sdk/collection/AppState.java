// Stands in for the GrowingIO SDK's app state: holds the application context.
package com.growingio.android.sdk.collection;

import android.content.Context;

public class AppState {
    private static final AppState INSTANCE = new AppState();
    private Context context;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}

/*
 * Holds the running Application in a static, initializes SpUtil and Fresco at start, and tracks
 * the activity in front through lifecycle callbacks. Only onCreate and those callbacks write this
 * state, so getAppContext returns null before the app is created and getCurActivity returns null
 * while no activity is alive.
 */
package com.spark.words.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.spark.words.base.utils.SpUtil;

import java.util.HashMap;

public class App extends Application {

    private static App mApp;
    /**
     * Extras of the screen being opened: TRouter.go fills it, TRouter.bind reads it.
     */
    public HashMap mCurActivityExtra;
    private Activity mCurActivity;

    public static App getAppContext() {
        return mApp;
    }

    /**
     * The activity in front, which TRouter starts every screen from.
     */
    public Activity getCurActivity() {
        return mCurActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        SpUtil.init(this);
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create too: screens route from initView, before they resume.
                mCurActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared first because the next screen resumes before the old one is destroyed:
                // when B finishes, A resumes and becomes current, and B's later destroy must not
                // wipe A.
                if (mCurActivity == activity) mCurActivity = null;
            }
        });
    }
}

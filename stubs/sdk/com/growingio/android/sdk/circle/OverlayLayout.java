// Stands in for the GrowingIO SDK's overlay: a frame laid over the app's views.
package com.growingio.android.sdk.circle;

import android.content.Context;
import android.widget.FrameLayout;

import com.growingio.android.sdk.collection.AppState;

public class OverlayLayout extends FrameLayout {
    public OverlayLayout(Context context) {
        super(context);
        AppState.getInstance().setContext(context);
    }
}

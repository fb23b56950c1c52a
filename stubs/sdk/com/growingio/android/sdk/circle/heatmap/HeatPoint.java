// Stands in for the GrowingIO SDK's heat point: a heat circle view kept centred on its target view.
package com.growingio.android.sdk.circle.heatmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class HeatPoint {
    final View target;
    final int value;
    View viewObject;

    public HeatPoint(View target, int value) {
        this.target = target;
        this.value = value;
    }

    void createView(Context context, Bitmap bitmap) {
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        view.setLayoutParams(new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        viewObject = view;
    }

    /** A point is placed while its target is shown; otherwise its view is dropped. */
    boolean needsUpdate() {
        return target.isShown();
    }

    void updatePosition() {
        int[] targetLocation = new int[2];
        int[] parentLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        ((View) viewObject.getParent()).getLocationOnScreen(parentLocation);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewObject.getLayoutParams();
        int left = targetLocation[0] - parentLocation[0] + (target.getWidth() - lp.width) / 2;
        int top = targetLocation[1] - parentLocation[1] + (target.getHeight() - lp.height) / 2;
        if (lp.leftMargin != left || lp.topMargin != top) {
            lp.leftMargin = left;
            lp.topMargin = top;
            viewObject.setLayoutParams(lp);
        }
    }
}

// Stands in for AutoLayout's size helper: scales px sizes from a 750 px wide design to the screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    private static final int DESIGN_WIDTH = 750;
    private static final int TAG_SCALED = 0x0a710001;
    // sorted ids: layout_width, layout_height, layout_margin, layout_marginLeft/Top/Right/Bottom
    private static final int[] ATTRS = {android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_margin, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop,
            android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom};

    private static int scale(Context context, float px) {
        // Heights use this width ratio and a fixed 750 px design; AutoLayout takes its design size
        // from the manifest and scales heights by screen height.
        return Math.round(px * context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    /** Scales the view's fixed width and height once. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || view.getTag(TAG_SCALED) != null) {
            return;
        }
        view.setTag(TAG_SCALED, Boolean.TRUE);
        if (lp.width > 0) {
            lp.width = scale(view.getContext(), lp.width);
        }
        if (lp.height > 0) {
            lp.height = scale(view.getContext(), lp.height);
        }
    }

    /** Scales the size and margins that the layout attributes give in px. */
    public static <P extends ViewGroup.MarginLayoutParams> P autoParams(Context context, AttributeSet attrs, P lp) {
        // AutoLayout also scales px padding and text size; only size and margins here.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        for (int i = 0; i < ATTRS.length; i++) {
            TypedValue v = a.peekValue(i);
            if (v == null || v.type != TypedValue.TYPE_DIMENSION || v.getComplexUnit() != TypedValue.COMPLEX_UNIT_PX) {
                continue;
            }
            int px = scale(context, TypedValue.complexToFloat(v.data));
            if (i == 0) {
                lp.width = px;
            } else if (i == 1) {
                lp.height = px;
            } else {
                if (i == 2 || i == 3) lp.leftMargin = px;
                if (i == 2 || i == 4) lp.topMargin = px;
                if (i == 2 || i == 5) lp.rightMargin = px;
                if (i == 2 || i == 6) lp.bottomMargin = px;
            }
        }
        a.recycle();
        return lp;
    }
}

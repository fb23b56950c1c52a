/*
 * A horizontal LinearLayout that creates its own five ImageView children and swaps each one's star
 * drawable on setRating.
 */
package com.spark.words.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; setRating lights the first n of them.
 */
public class RatingView extends LinearLayout {
    private static final int MAX = 5;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            addView(new ImageView(context));
        }
        // Every star starts off.
        setRating(0);
    }

    public void setRating(int rating) {
        // A rating of 0 or less lights none and 5 or more lights all; for example, 3 lights
        // children 0 to 2.
        for (int i = 0; i < MAX; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}

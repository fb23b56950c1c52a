/*
 * Callback contract that hands touch events to an implementer.
 */
package com.spark.words.widget;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent event);
}

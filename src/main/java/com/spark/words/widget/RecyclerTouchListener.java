/*
 * Tells taps from horizontal swipes on a RecyclerView's rows. On ACTION_DOWN,
 * onInterceptTouchEvent records the row's position and its foreground and background views, and
 * closes any other open row. A move past the touch slop that is more horizontal than vertical
 * claims the gesture, after which onTouchEvent drags the foreground and, on release, snaps it open
 * or shut. A tap on the open row is reported as an option click, otherwise as a row click. openFg
 * is the one state kept across gestures and activity-wide touches.
 */
package com.spark.words.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Row clicks and swipe-to-reveal for a RecyclerView: a horizontal swipe slides a row's foreground
 * view left to uncover its background option views; at most one row stays open.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {

    private final RecyclerView rv;
    private final int touchSlop;
    /**
     * Zero means setSwipeable was not called; no swipe views are then looked up and no swipe can
     * start.
     */
    private int fgId, bgId;
    private int[] optionIds = new int[0];
    private OnSwipeOptionsClickListener swipeListener;
    private OnRowClickListener rowClickListener;

    /**
     * Per-gesture state: set on ACTION_DOWN and read by the later events of the same gesture.
     */
    private float downX, downY;
    private int position = RecyclerView.NO_POSITION;
    private View fg, bg;
    private boolean swiping;
    private float startTranslation;
    /**
     * Width in px the foreground may slide left, measured when a swipe starts.
     */
    private int reveal;
    /**
     * Foreground of the row left open, or null. ACTION_DOWN on any other spot closes it before a
     * new row can open, so at most one row is open.
     */
    private View openFg;

    public RecyclerTouchListener(Activity activity, RecyclerView recyclerView) {
        rv = recyclerView;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * On a tap, options are checked in this order, and the first visible one containing the point
     * wins.
     */
    public RecyclerTouchListener setSwipeOptionViews(int... viewIds) {
        optionIds = viewIds;
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundID, int backgroundID, OnSwipeOptionsClickListener listener) {
        fgId = foregroundID;
        bgId = backgroundID;
        swipeListener = listener;
        return this;
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        rowClickListener = listener;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                swiping = false;
                View row = rv.findChildViewUnder(x, y);
                // NO_POSITION when the touch starts outside every row; the matching up then
                // reports no click.
                position = row == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(row);
                fg = row == null || fgId == 0 ? null : row.findViewById(fgId);
                bg = row == null || bgId == 0 ? null : row.findViewById(bgId);
                // Touching anywhere but the open row closes it, including empty space where fg is
                // null.
                if (openFg != null && openFg != fg) close();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                // A swipe needs both swipe views in this row, and the drag must pass the slop and
                // be more horizontal than vertical. For example, with a slop of 16 px, dx 30 and
                // dy 10 start a swipe, while dx 30 and dy 40 do not.
                if (fg != null && bg != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(y - downY)) {
                    swiping = true;
                    // Starting from the current translation lets an open row be dragged back shut
                    // from -reveal.
                    startTranslation = fg.getTranslationX();
                    reveal = revealWidth();
                    // Keeps the list's parent from intercepting the rest of the gesture.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true makes RecyclerView send the rest of the gesture to
                    // onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap is an up within the slop of the down point on both axes, over a row. A
                // swiped gesture never gets here, because its later events go to onTouchEvent.
                if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop && position != RecyclerView.NO_POSITION) {
                    click(x, y);
                }
                break;
        }
        return false;
    }

    private void click(float x, float y) {
        // A tap on the open row picks an option: the row closes first, and the listener is told
        // only if the point was on an option.
        if (openFg != null && openFg == fg) {
            int option = optionAt(x, y);
            close();
            // 0 stands for a tap that missed every option.
            if (option != 0 && swipeListener != null) swipeListener.onSwipeOptionClicked(option, position);
        } else if (rowClickListener != null) {
            rowClickListener.onRowClicked(position);
        }
    }

    private int optionAt(float x, float y) {
        for (int id : optionIds) {
            View optionView = bg.findViewById(id);
            // The comparison is made in list coordinates, the same space as the x and y passed to
            // onInterceptTouchEvent.
            if (optionView != null && optionView.getVisibility() == View.VISIBLE && rectInList(optionView).contains((int) x, (int) y)) return id;
        }
        return 0;
    }

    /**
     * The swipe uncovers the background from its right edge to the left edge of its options.
     */
    private int revealWidth() {
        // For example, a background spanning 0 to 1000 with options starting at 700 and 850 gives
        // left 700 and a reveal of 300. If no option view is found, left stays 1000 and the whole
        // width of 1000 is revealed.
        Rect bgRect = rectInList(bg);
        int left = bgRect.right;
        for (int id : optionIds) {
            View optionView = bg.findViewById(id);
            // Option lefts are clamped to the background's left, so an option placed beyond it
            // cannot widen the reveal past the background.
            if (optionView != null) left = Math.min(left, Math.max(bgRect.left, rectInList(optionView).left));
        }
        return bgRect.right - (left == bgRect.right ? bgRect.left : left);
    }

    private Rect rectInList(View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // Converts from the view's own coordinates into the RecyclerView's, the space of the touch
        // events.
        rv.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (!swiping) return;
        // Clamped to the range from -reveal to 0, so the row slides only left and no farther than
        // the options. For example, reveal 300, a start of -300 and a finger move of +100 give
        // -200.
        float translation = Math.max(-reveal, Math.min(0, startTranslation + e.getX() - downX));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                fg.setTranslationX(translation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                // Past half the reveal the row snaps open, otherwise shut; with reveal 300, -151
                // opens it and -150 closes it.
                if (translation < -reveal / 2f) {
                    fg.animate().translationX(-reveal).setDuration(150);
                    openFg = fg;
                } else {
                    fg.animate().translationX(0).setDuration(150);
                    if (openFg == fg) openFg = null;
                }
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Called with touches anywhere in the activity: a touch outside the list closes the open row.
     */
    @Override
    public void getTouchCoordinates(MotionEvent event) {
        // Only an ACTION_DOWN while a row is open is handled. It is tested by raw event
        // coordinates against the list's global visible rect.
        if (openFg == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) return;
        Rect rect = new Rect();
        rv.getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) close();
    }

    private void close() {
        if (openFg != null) {
            // The row animates back, but openFg is cleared at once, so it already counts as closed
            // while the animation runs.
            openFg.animate().translationX(0).setDuration(150);
            openFg = null;
        }
    }

    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }
}

package com.spark.words.account;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.spark.words.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Test steps shared by the account tests: typing, taps, popups and dialogs. */
final class Accounts {
    private Accounts() {
    }

    /**
     * Reads from the application's latest popup window, so the popup must be open before the call.
     */
    static View popup(int id) {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * The dialog must already be showing under this tag; findFragmentByTag gives null otherwise
     * and the call throws.
     */
    static void dialogTap(FragmentActivity a, String tag, int id) {
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id).performClick();
        Host.settle(0);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a cell of one of the grade popup's grids (rv_gra_height, rv_gra_mind1, rv_gra_mind2). */
    static Activity pickGrade(int grid, int cell) {
        Host.tapRow((RecyclerView) popup(grid), cell);
        // Returns the screen in front after the pick, which may have changed.
        return Host.settle();
    }

    /**
     * Returns whatever activity is in front after settling: a new screen, or the same one when the
     * tap is refused.
     */
    static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return Host.settle(0);
    }
}

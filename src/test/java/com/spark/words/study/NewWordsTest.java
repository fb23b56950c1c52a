/*
 * Robolectric tests of the new-words screen. Each test signs in a fresh user through Study, adds
 * words with POSTs to new_words/<id>, launches the app, then works the filter popup, toggles and
 * rows. It checks the RecyclerView rows, toasts and the server's totals, and lets the app settle
 * before reading anything.
 */
package com.spark.words.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.databinding.ActivityNewWordsBinding;
import com.spark.words.ui.newwords.NewWordsActivity;
import com.spark.words.ui.newwords.adapter.NewWordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class NewWordsTest {
    /**
     * Gives the view laid out at adapter position i, or null when that position is not on screen,
     * so callers scroll or settle first.
     */
    static View row(RecyclerView list, int i) {
        return list.getLayoutManager().findViewByPosition(i);
    }

    static void filter(View pop, int row) {
        pop.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // row indexes this four-id array, 0 to 3, and the popup read is the latest one shown,
        // which the click above opened.
        popup.getContentView().findViewById(new int[]{R.id.all_pop_item, R.id.all_pop_item1, R.id.all_pop_item2, R.id.all_pop_item3}[row]).performClick();
        Host.settle();
    }

    /** Scrolls to the end twice (next page, then its end) and back to the top. */
    static void scrollDown(RecyclerView list) {
        for (int i = 0; i < 3; i++) {
            // The item count is read again on each pass, so pass 1 reaches the end of the list as
            // grown by the page pass 0 loaded, and pass 2 brings position 0 back on screen for
            // row(list, 0).
            list.scrollToPosition(i == 2 ? 0 : list.getAdapter().getItemCount() - 1);
            Host.settle(1500);
        }
    }

    @Test
    public void aLevelPickedBeforeTheLevelsCameWaitsAWordWithoutMeaningsShowsAndPlayersAreReleased() throws Exception {
        Study.signIn(0);
        for (String id : new String[]{"37", "1"}) Study.call("POST", "new_words/" + id, "{}");
        Host.launch();
        ActivityController<NewWordsActivity> controller;
        synchronized (ApiServer.class) { // the server answers after the taps, as a slow one would
            controller = Robolectric.buildActivity(NewWordsActivity.class).setup();
            controller.get().mViewBinding.tvNwPop.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.all_pop_item1).performClick();
        }
        Host.settle(0);
        RecyclerView list = controller.get().mViewBinding.rvNwContent;
        assertEquals("okay", Study.text(row(list, 1), R.id.tv_tool_word));
        assertEquals("", Study.text(row(list, 1), R.id.tv_tool_content));
        // Taps the audio icons of rows 0 and 1. Study's create listener collects players from
        // sign-in on, so the first must be ended after the second tap, and the second is checked
        // after pause, stop and destroy.
        for (int i = 0; i < 2; i++) row(list, i).findViewById(R.id.iv_tool_audio).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Study.players.get(0)).getState());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Study.players.get(1)).getState());
    }

    @Test
    public void newWordsPageFilterHideSortCollectDetailAndEmpty() throws Exception {
        Study.signIn(0);
        for (int id = 1; id <= 13; id++) Study.call("POST", "new_words/" + id, "{}");
        Host.launch();
        ActivityNewWordsBinding b = ((NewWordsActivity) Study.route(R.id.rl_mine_newWords)).mViewBinding;
        RecyclerView list = b.rvNwContent;
        assertEquals("ability", Study.text(row(list, 0), R.id.tv_tool_word));
        // getItemCount may include a footer row, so the full 13 after paging is read from getData,
        // which holds only words.
        assertEquals(11, list.getAdapter().getItemCount());
        scrollDown(list);
        assertEquals(13, ((NewWordAdapter) list.getAdapter()).getData().size());

        filter(b.tvNwPop, 1);
        assertEquals("简单词汇", b.tvNwPop.getText().toString());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("travel", Study.text(row(list, 0), R.id.tv_tool_word));
        b.arlNwHind.performClick();
        Host.settle(0);
        assertEquals("******", Study.text(row(list, 0), R.id.tv_tool_content));
        b.arlNwSort.performClick();
        Host.settle(0);
        assertEquals("answer", Study.text(row(list, 0), R.id.tv_tool_word));

        // Two taps on row 0's collect view: the first removes the word (server total 12, not
        // selected), the second adds it back (total 13, selected).
        String[] toasts = {"移除生词本成功", "加入生词本成功"}, totals = {"12", "13"};
        for (int i = 0; i < 2; i++) {
            row(list, 0).findViewById(R.id.tv_tool_coll).performClick();
            Host.settle(0);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(totals[i], Study.get("new_words?start=0", "total"));
            assertEquals(i == 1, row(list, 0).findViewById(R.id.tv_tool_coll).isSelected());
        }
        row(list, 0).findViewById(R.id.arl_tool_content).performClick();
        assertEquals("WordDetailActivity", Host.settle().getClass().getSimpleName());
        Host.front().finish();
        Host.settle();

        filter(b.tvNwPop, 3);
        assertEquals(View.GONE, b.allNwTag.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // With nothing to show, the list holds one row, the empty view's wrapper, whose first
        // child carries the empty_newwords background.
        assertEquals(R.drawable.empty_newwords, shadowOf(((ViewGroup) row(list, 0)).getChildAt(0).getBackground()).getCreatedFromResId());
    }
}

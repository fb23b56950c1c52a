/*
 * Covers the closestool word list of a recite level under Robolectric. Each test signs in with
 * Study.signIn(0), launches, and opens the screen through Study.route on iv_recite_closeStool. The
 * first test checks listing, hiding meanings, sorting, audio and collecting, and that opening a
 * word's detail marks it studied. The second test checks that a later visit to another level sorts
 * and collects only that level's words. The third test checks that a repeated audio tap ends the
 * earlier player, and that a collect after logout shows a toast without an uncaught exception.
 */
package com.spark.words.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.databinding.ActivityClosestoolBinding;
import com.spark.words.model.ReciteWords;
import com.spark.words.ui.closestool.ClosestoolActivity;
import com.spark.words.ui.closestool.adapter.WordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClosestoolTest {
    @Test
    public void closestoolListsHidesSortsPlaysCollectsAndOpensDetail() throws Exception {
        Study.signIn(0);
        Host.launch();
        // Level 1 lists 12 words with apple first; its meaning is kept so that it can be compared
        // after unhiding.
        Study.level(1);
        ActivityClosestoolBinding b = ((ClosestoolActivity) Study.route(R.id.iv_recite_closeStool)).mViewBinding;
        RecyclerView list = b.rvToolContent;
        WordAdapter words = (WordAdapter) list.getAdapter();
        assertEquals(12, words.getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("apple", Study.text(row, R.id.tv_tool_word));
        String meaning = Study.text(row, R.id.tv_tool_content);
        assertTrue(meaning.length() > 0);

        // The hide toggle shows six asterisks in place of the meaning, and a second click restores
        // the exact text.
        b.arlToolHind.performClick();
        Host.settle(0);
        assertEquals("******", Study.text(list.getLayoutManager().findViewByPosition(0), R.id.tv_tool_content));
        b.arlToolHind.performClick();
        Host.settle(0);
        assertEquals(meaning, Study.text(list.getLayoutManager().findViewByPosition(0), R.id.tv_tool_content));

        // Sorting puts answer first; that row is then played and collected.
        b.arlToolSort.performClick();
        Host.settle(0);
        row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("answer", Study.text(row, R.id.tv_tool_word));
        row.findViewById(R.id.iv_tool_audio).performClick();
        assertTrue(Study.lastPlaying());
        row.findViewById(R.id.tv_tool_coll).performClick();
        Host.settle(0);
        assertEquals("加入生词本成功", ShadowToast.getTextOfLatestToast());
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_tool_coll).isSelected());

        // After the list is sorted again, answer alone has new-word status "1", so the flag stays
        // with the word through sorting.
        b.arlToolSort.performClick();
        Host.settle(0);
        for (ReciteWords w : words.getData())
            assertEquals(w.getName(), w.getName().equals("answer") ? "1" : "0", w.getNewWordStatus());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.arl_tool_content).performClick();
        assertEquals("WordDetailActivity", Host.settle().getClass().getSimpleName());
        // Opening the detail records the study; Study.studied("100", "1") then reads "1".
        assertEquals("1", Study.studied("100", "1"));
    }

    @Test
    public void aSecondVisitSortsAndCollectsOnlyItsOwnLevel() throws Exception {
        Study.signIn(0);
        Host.launch();
        Study.level(1);
        // Level 1's screen is opened and finished first, so the level 2 visit comes after it.
        Study.route(R.id.iv_recite_closeStool).finish();
        Host.settle();
        Study.level(2);
        ActivityClosestoolBinding b = ((ClosestoolActivity) Study.route(R.id.iv_recite_closeStool)).mViewBinding;
        b.arlToolSort.performClick();
        Host.settle(0);
        List<ReciteWords> sorted = ((WordAdapter) b.rvToolContent.getAdapter()).getData();
        assertEquals(12, sorted.size());
        // Every id is 13 or above, so no level 1 word appears in the sorted level 2 list.
        for (ReciteWords w : sorted) assertTrue(w.getName(), Integer.parseInt(w.getId()) >= 13);
        b.rvToolContent.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_tool_coll).performClick();
        Host.settle(0);
        // On the server's list, only the first sorted word, the one just collected, has status
        // "1".
        for (JsonElement w : Study.call("GET", "study_word/200/words?type=3", null).getAsJsonArray())
            assertEquals(w.getAsJsonObject().get("id").getAsString().equals(sorted.get(0).getId()) ? "1" : "0",
                    w.getAsJsonObject().get("newWordStatus").getAsString());
    }

    @Test
    public void repeatedAudioKeepsOnePlayerAndAFailedStudyIsShown() throws Exception {
        Study.signIn(0);
        Host.launch();
        ClosestoolActivity tool = (ClosestoolActivity) Study.route(R.id.iv_recite_closeStool);
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on this thread are recorded instead of escaping; the handler is
        // reset before the "[]" check.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        View row = tool.mViewBinding.rvToolContent.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.iv_tool_audio).performClick();
        Host.settle(0);
        row.findViewById(R.id.iv_tool_audio).performClick();
        // The second tap ends the first player, at index 0.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Study.players.get(0)).getState());
        // Logging out on the server makes the next collect fail with the session-expired toast.
        Study.call("DELETE", "users/logout", null);
        row.findViewById(R.id.tv_tool_coll).performClick();
        Host.settle(0);
        assertEquals("身份验证已过期！", ShadowToast.getTextOfLatestToast());
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
        tool.finish();
        Host.settle(0);
        // Finishing the screen also ends the second player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Study.players.get(1)).getState());
    }
}

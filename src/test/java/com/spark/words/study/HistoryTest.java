/*
 * Tests the history word list, which is built from search-history entries posted to the server,
 * under Robolectric. The first test makes a level pick before the server has answered, then checks
 * that the pick still applies after settling. The second test checks paging, the popup filter,
 * hiding and sorting, opening a detail, and the empty placeholder.
 */
package com.spark.words.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.databinding.ActivityHistoryBinding;
import com.spark.words.ui.history.HistoryActivity;
import com.spark.words.ui.history.adapter.HistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Test
    public void aLevelPickedBeforeTheLevelsCameWaitsAndAWordWithoutMeaningsShows() throws Exception {
        Study.signIn(0);
        // Entry 37 is the only history word, and it has no meanings.
        Study.call("POST", "search/history/37", "{}");
        Host.launch();
        HistoryActivity history;
        synchronized (ApiServer.class) { // the server answers after the taps, as a slow one would
            history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            history.mViewBinding.tvHistoryPop.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.all_pop_item1).performClick();
        }
        // Once the lock is released and the app settles, the earlier pick applies: okay shows with
        // an empty meaning.
        Host.settle(0);
        assertEquals("okay", Study.text(NewWordsTest.row(history.mViewBinding.rvHsContent, 0), R.id.tv_tool_word));
        assertEquals("", Study.text(NewWordsTest.row(history.mViewBinding.rvHsContent, 0), R.id.tv_tool_content));
    }

    @Test
    public void historyPagesFiltersHidesSortsOpensDetailAndShowsEmpty() throws Exception {
        Study.signIn(0);
        // Posts ids 1 to 13; the first view has 11 adapter items, and scrolling brings the data to
        // all 13.
        for (int id = 1; id <= 13; id++) Study.call("POST", "search/history/" + id, "{}");
        Host.launch();
        ActivityHistoryBinding b = ((HistoryActivity) Study.route(R.id.rl_mine_history)).mViewBinding;
        RecyclerView list = b.rvHsContent;
        assertEquals("ability", Study.text(NewWordsTest.row(list, 0), R.id.tv_tool_word));
        assertEquals(11, list.getAdapter().getItemCount());
        NewWordsTest.scrollDown(list);
        assertEquals(13, ((HistoryAdapter) list.getAdapter()).getData().size());

        // Filter item 1 relabels the popup text and puts travel first.
        NewWordsTest.filter(b.tvHistoryPop, 1);
        assertEquals("简单词汇", b.tvHistoryPop.getText().toString());
        assertEquals("travel", Study.text(NewWordsTest.row(list, 0), R.id.tv_tool_word));
        b.arlHsHind.performClick();
        Host.settle(0);
        assertEquals("******", Study.text(NewWordsTest.row(list, 0), R.id.tv_tool_content));
        b.arlHsSort.performClick();
        Host.settle(0);
        assertEquals("answer", Study.text(NewWordsTest.row(list, 0), R.id.tv_tool_word));
        Host.tapRow(list, 0);
        assertEquals("WordDetailActivity", Host.settle().getClass().getSimpleName());
        Host.front().finish();
        Host.settle();

        // Filter item 3 matches nothing: the tag row is hidden and the only item has the
        // empty_history background.
        NewWordsTest.filter(b.tvHistoryPop, 3);
        assertEquals(View.GONE, b.allHsTag.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(R.drawable.empty_history,
                shadowOf(((ViewGroup) NewWordsTest.row(list, 0)).getChildAt(0).getBackground()).getCreatedFromResId());
    }
}

/*
 * Drives the word search screen under Robolectric, reached through the Inquire tab's search button
 * on the screen Host.launch returns. The three static helpers open the screen, set the query text
 * and send a full Enter key press, and each one ends with Host.settle(0). WordDetailTest reuses
 * these helpers. The first test runs its steps in a fixed order, because the history checks near
 * its end count the words that earlier steps opened. The other tests check that one Enter press
 * acts once, and that history is split by theme and is also sent to the server once the user is
 * signed in.
 */
package com.spark.words.lookup;

import static com.spark.words.lookup.Lookup.back;
import static com.spark.words.lookup.Lookup.cell;
import static com.spark.words.lookup.Lookup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lanlaza.TRouter;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.api.Api;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The search screen is whatever activity Host.settle(0) returns after the click, not a lookup
     * by class.
     */
    static Activity openSearch() {
        Host.launch().findViewById(R.id.tv_inquire_search).performClick();
        return Host.settle(0);
    }

    static void type(Activity search, String s) {
        ((EditText) search.findViewById(R.id.et_search_content)).setText(s);
        Host.settle(0);
    }

    /**
     * Sends both a down and an up event, as a real key press does; oneEnterActsOnce checks that
     * the pair triggers only one action.
     */
    static void enter(Activity search) {
        View et = search.findViewById(R.id.et_search_content);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Host.settle(0);
    }

    @Test
    public void typingListsWordsEnterOpensTheFirstAndPickedWordsMakeAClearableHistory() {
        Activity search = openSearch();
        RecyclerView results = search.findViewById(R.id.rv_search_search);
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        // History starts empty, so the two entries counted later can only come from the words this
        // test opens.
        assertEquals(0, history.getAdapter().getItemCount());

        type(search, "ac");
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_search).getVisibility());
        // "ac" matches two words, and accurate is in row 0; that first row is what Enter opens
        // below.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("accurate", cell(results, 0, R.id.tv_word));
        enter(search);
        assertEquals("accurate", text(Host.front(), R.id.tv_detail_word));
        back();

        // Opening achieve by a tap makes it the newest history entry, which is why it is row 0 of
        // history later.
        Host.tapRow(results, 1);
        Host.settle();
        assertEquals("achieve", text(Host.front(), R.id.tv_detail_word));
        back();
        type(search, "acz");
        assertEquals(0, results.getAdapter().getItemCount());
        enter(search);
        // Enter with no match shows this toast instead of opening a detail screen.
        assertEquals("词库暂无该单词", ShadowToast.getTextOfLatestToast());

        // After iv_search_blank is clicked the history panel is visible and holds two entries, one
        // per opened word, newest first.
        search.findViewById(R.id.iv_search_blank).performClick();
        Host.settle(0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_history).getVisibility());
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("achieve", cell(history, 0, R.id.tv_word));
        type(search, "zzz");
        enter(search);
        assertEquals("词库暂无该单词", ShadowToast.getTextOfLatestToast());
        // The query is emptied first; then tapping history row 1 leaves the list empty and the
        // stored word list null, so in this state that row acts as the clear action.
        type(search, "");
        Host.tapRow(history, 1);
        assertEquals(0, history.getAdapter().getItemCount());
        assertTrue(SpUtil.getHistory().getHotWordsList() == null);
    }

    @Test
    public void oneEnterActsOnce() {
        Activity search = openSearch();
        type(search, "zzz");
        enter(search);
        // Exactly one toast proves that the down and up events do not each run the search.
        assertEquals(1, ShadowToast.shownToastCount());
        type(search, "ap");
        enter(search);
        assertEquals(1, Collections.frequency(Host.visited, "WordDetailActivity"));
    }

    @Test
    public void historyIsKeptPerThemeAndOnTheServerWhenSignedIn() {
        Activity search = openSearch();
        // A fresh account is created and signed in through the login route, and the search screen
        // must be in front again afterwards.
        String phone = Users.newUser(null);
        TRouter.go("login");
        Users.signInOnScreen(phone);
        assertTrue(Host.front() instanceof SearchActivity);
        type(search, "ach");
        Host.tapRow((RecyclerView) search.findViewById(R.id.rv_search_search), 0);
        Host.settle();
        back();
        // After the user opens row 0 of "ach" while signed in, the server's history list has that
        // word first, with id "14".
        assertEquals("14", Api.getInstance().service.getSearchHistoryList(Api.getHeader(), "", "0")
                .toBlocking().first().getData().get(0).getId());

        // After switching to theme 1 and reopening search, the screen lists nothing although one
        // word is still stored, so words stored under the other theme are not shown.
        SpUtil.setTheme(1);
        back();
        Host.front().findViewById(R.id.tv_inquire_search).performClick();
        search = Host.settle(0);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_search_history)).getAdapter().getItemCount());
        assertEquals(1, SpUtil.getHistory().getHotWordsList().size());
    }
}

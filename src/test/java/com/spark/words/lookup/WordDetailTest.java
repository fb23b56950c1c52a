/*
 * Checks the word detail screen under Robolectric: its text fields, its star rating, its extra web
 * content, pronunciation playback, the related-words list, the second theme and the collect toggle
 * that asks for a login. Words are reached by tapping the Inquire tab's hot list or through
 * SearchTest's helpers. star reads the resource id each star's drawable was created from, and more
 * returns the last HTML loaded into the WebView. The assertions therefore check what was drawn
 * rather than the model behind it.
 */
package com.spark.words.lookup;

import static com.spark.words.lookup.Lookup.cell;
import static com.spark.words.lookup.Lookup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lanlaza.TRouter;
import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.login.LoginActivity;
import com.spark.words.ui.word.WordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {

    /** Opens the second hot word of the Inquire tab (achieve, the list runs by frequency). */
    static Activity openAchieve() {
        RecyclerView hot = Host.launch().findViewById(R.id.rv_inquire_list);
        cell(hot, 1, R.id.item_inquire_word);
        Host.tapRow(hot, 1);
        return Host.settle();
    }

    /**
     * i is the child index inside rv_detail_star; for achieve, index 3 is on and index 4 is off.
     */
    static int star(Activity a, int i) {
        ImageView s = (ImageView) ((ViewGroup) a.findViewById(R.id.rv_detail_star)).getChildAt(i);
        return shadowOf(s.getDrawable()).getCreatedFromResId();
    }

    static String more(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.wv_detail_more)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheWordPlaysItAndRelatedWordsReloadTheScreen() {
        Activity detail = openAchieve();
        assertTrue(detail instanceof WordDetailActivity);
        assertEquals("achieve", text(detail, R.id.tv_detail_word));
        assertEquals("/əˈtʃiːv/", text(detail, R.id.tv_detail_yb));
        assertEquals("大纲词汇", text(detail, R.id.tv_detail_type));
        assertEquals("考频188", text(detail, R.id.tv_detail_frequency));
        assertEquals(android.R.drawable.btn_star_big_on, star(detail, 3));
        assertEquals(android.R.drawable.btn_star_big_off, star(detail, 4));
        // The extra content is HTML, so a phrase is matched with contains; after the related-word
        // reload the same phrase must be gone.
        assertTrue(more(detail).contains("achieve a goal"));

        detail.findViewById(R.id.iv_detail_audio).performClick(); // audio that cannot be prepared plays nothing
        Host.settle(0);
        // The player at index 0 is the one the second click starts; its data source must be
        // Lookup.audio("14").
        List<ShadowMediaPlayer> players = Lookup.players();
        detail.findViewById(R.id.iv_detail_audio).performClick();
        assertEquals(Lookup.audio("14"), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue(((AnimationDrawable) ((ImageView) detail.findViewById(R.id.iv_detail_audio)).getDrawable()).isRunning());
        // Tapping the phonetic text moves the running player to END, not to a paused state.
        detail.findViewById(R.id.tv_detail_yb).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        RecyclerView related = detail.findViewById(R.id.rv_detail_relevant);
        // The first tap on the title hides the related list; after settling, a second tap shows it
        // again with ability in row 0.
        detail.findViewById(R.id.rl_detail_title).performClick();
        assertEquals(View.GONE, related.getVisibility());
        Host.settle(0);
        detail.findViewById(R.id.rl_detail_title).performClick();
        assertEquals("ability", cell(related, 0, R.id.tv_relevant_word));
        // Tapping a related word reloads the same activity instance rather than pushing a new one,
        // and the word and extra content are replaced.
        Host.tapRow(related, 0);
        Host.settle();
        assertEquals(detail, Host.front());
        assertEquals("ability", text(detail, R.id.tv_detail_word));
        assertFalse(more(detail).contains("achieve a goal"));
        // After going back from the reloaded word, the player at index 1 has reached END as well.
        Lookup.back();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());

        // Opening an unknown id, 999, through the router must leave no dialog showing once the app
        // settles.
        TRouter.go("word_detail", new IntentData("wordId", "999").build());
        Host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondThemeHidesFrequencyAndAnOutOfSyllabusWordWithoutRelationsHidesThem() {
        // Theme 1 is set before search opens, so fragile's detail screen is built under it;
        // frequency, the related title and the related list are then all GONE.
        SpUtil.setTheme(1);
        Activity search = SearchTest.openSearch();
        SearchTest.type(search, "frag");
        SearchTest.enter(search);
        Activity detail = Host.front();
        assertEquals("fragile", text(detail, R.id.tv_detail_word));
        assertEquals("超纲词汇", text(detail, R.id.tv_detail_type));
        // fragile shows the out-of-syllabus type text and its fifth star, index 4, is on.
        assertEquals(android.R.drawable.btn_star_big_on, star(detail, 4));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_frequency).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_detail_title).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rv_detail_relevant).getVisibility());
    }

    @Test
    public void collectAsksForALoginThenTogglesTheNewWordBook() {
        Activity detail = openAchieve();
        // Collecting while signed out opens login; after signing in, the same detail instance is
        // in front again.
        detail.findViewById(R.id.iv_detail_coll).performClick();
        assertTrue(Host.settle(0) instanceof LoginActivity);
        Users.signInOnScreen(Users.newUser(null));
        assertEquals(detail, Host.front());

        // Each click toggles: the first adds the word with a toast and selects the icon, the
        // second removes it and clears the selection.
        detail.findViewById(R.id.iv_detail_coll).performClick();
        Host.settle(0);
        assertEquals("加入生词本成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.iv_detail_coll).isSelected());
        detail.findViewById(R.id.iv_detail_coll).performClick();
        Host.settle(0);
        assertEquals("移除生词本成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.iv_detail_coll).isSelected());
    }
}

/*
 * Covers the high-frequency word screen reached from the home icon. It has a three-page pager,
 * folding cards whose child rows open a detail list, and actions on that list. The helpers find a
 * page's RecyclerView by the "android:switcher:<pager id>:<position>" tag that
 * FragmentPagerAdapter gives its fragments. They force layout before reading a row and collect a
 * list's words in order. The detail tests check hiding explanations, sorting and undoing the sort,
 * audio with one live player, sign-in before collecting, and that a second detail visit acts only
 * on its own words.
 */
package com.spark.words.lookup;

import static com.spark.words.lookup.Lookup.back;
import static com.spark.words.lookup.Lookup.cell;
import static com.spark.words.lookup.Lookup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.api.Api;
import com.spark.words.ui.article.ArticleActivity;
import com.spark.words.ui.hifidetail.HiFiDetailActivity;
import com.spark.words.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiFiTest {

    /**
     * Host.settle(0) returns the screen opened by the tap, which callers treat as the
     * high-frequency activity.
     */
    static Activity openHiFi() {
        Host.launch().findViewById(R.id.iv_inquire_icon).performClick();
        return Host.settle(0);
    }

    static RecyclerView cards(Activity hifi, int page) {
        return (RecyclerView) ((FragmentActivity) hifi).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mvp_hifi_content + ":" + page).getView();
    }

    /**
     * Calling cell first measures and lays out the list, so findViewByPosition returns the row's
     * view instead of null.
     */
    static View card(RecyclerView cards, int row) {
        cell(cards, row, R.id.tv_hifi_ctTitle);
        return cards.getLayoutManager().findViewByPosition(row);
    }

    static List<String> words(RecyclerView list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) r.add(cell(list, i, R.id.tv_tool_word));
        return r;
    }

    @Test
    public void pagesPerCategoryFoldingCardsOpenChildrenAndArticles() {
        Activity hifi = openHiFi();
        ViewPager pager = hifi.findViewById(R.id.mvp_hifi_content);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager opens on the middle page, labelled as shown. button3 moves to page 2 and
        // button1 to page 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("高频词汇", text(hifi, R.id.button2));
        hifi.findViewById(R.id.button3).performClick();
        assertEquals(2, pager.getCurrentItem());
        hifi.findViewById(R.id.button1).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The page-1 fragment stays reachable by its tag after the pager moves to page 0.
        RecyclerView cards = cards(hifi, 1);
        assertEquals("Unit 2", cell(cards, 1, R.id.tv_hifi_ctTitle));
        assertEquals("共6词", cell(cards, 1, R.id.tv_hifi_ctNumber));
        View card = card(cards, 1);
        RecyclerView children = card.findViewById(R.id.rv_hifi_ctChild);
        // On a card that is already open, the first tap collapses its child list and the second
        // expands it again.
        card.findViewById(R.id.arl_hifi_ctContent).performClick();
        assertEquals(View.GONE, children.getVisibility());
        card.findViewById(R.id.arl_hifi_ctContent).performClick();
        assertEquals(View.VISIBLE, children.getVisibility());

        // The article link opens ArticleActivity with type "1" and the card's category id "220".
        card.findViewById(R.id.tv_hifi_ctArticle).performClick();
        ArticleActivity article = (ArticleActivity) Host.settle(0);
        assertEquals("1", article.type);
        assertEquals("220", article.categoriesId);
        back();

        // The card and its child list are looked up again after returning, so the tap reaches the
        // views that are laid out now.
        card = card(cards(hifi, 1), 1);
        children = card.findViewById(R.id.rv_hifi_ctChild);
        // Child row 1 opens the detail for category "222", titled "Lesson 2", with its three words
        // in server order.
        Host.tapRow(children, 1);
        Activity detail = Host.settle(0);
        assertEquals("Lesson 2", text(detail, R.id.tv_hfdt_title));
        assertEquals("222", ((HiFiDetailActivity) detail).categoryId);
        assertEquals(Arrays.asList("opportunity", "protect", "support"), words((RecyclerView) detail.findViewById(R.id.rv_hfdt_content)));
    }

    @Test
    public void detailListHidesSortsPlaysCollectsAndOpensWords() {
        Activity hifi = openHiFi();
        hifi.findViewById(R.id.button1).performClick();
        Host.tapRow((RecyclerView) card(cards(hifi, 0), 0).findViewById(R.id.rv_hifi_ctChild), 1);
        Activity detail = Host.settle(0);
        RecyclerView list = detail.findViewById(R.id.rv_hfdt_content);
        // Category order from the server is water, friend, school, and the first explanation reads
        // "n.水".
        assertEquals(Arrays.asList("water", "friend", "school"), words(list));
        assertEquals("n.水", cell(list, 0, R.id.tv_tool_content));

        // The hide toggle masks every explanation as asterisks and relabels its button. A second
        // tap brings the text back.
        detail.findViewById(R.id.arl_hfdt_hind).performClick();
        assertEquals("******", cell(list, 2, R.id.tv_tool_content));
        assertEquals("显示解释", text(detail, R.id.tv_hfdt_hind));
        Host.settle(0);
        detail.findViewById(R.id.arl_hfdt_hind).performClick();
        assertEquals("n.水", cell(list, 0, R.id.tv_tool_content));

        // Sorting gives alphabetical order. The second press, further down, restores the server
        // order.
        detail.findViewById(R.id.arl_hfdt_sort).performClick();
        assertEquals(Arrays.asList("friend", "school", "water"), words(list));

        // Installed before any audio tap, so every player created afterwards is recorded in order.
        List<ShadowMediaPlayer> players = Lookup.players();
        View row = list.getLayoutManager().findViewByPosition(2);
        // After sorting, row 2 is water. Its tap must play the server's audio/4.wav and start the
        // icon animation.
        row.findViewById(R.id.iv_tool_audio).performClick();
        assertEquals(Lookup.audio("4"), players.get(0).getDataSource());
        assertTrue(((AnimationDrawable) ((ImageView) row.findViewById(R.id.iv_tool_audio)).getDrawable()).isRunning());
        // Tapping another row's audio must end the first player, leaving it in END.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_tool_audio).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // Collecting while signed out opens login. After signing in on screen the same tap adds
        // the word. Reading the row through cell re-lays it out so its selected state is current.
        row.findViewById(R.id.tv_tool_coll).performClick();
        assertTrue(Host.settle(0) instanceof LoginActivity);
        Users.signInOnScreen(Users.newUser(null));
        row.findViewById(R.id.tv_tool_coll).performClick();
        Host.settle(0);
        assertEquals("加入生词本成功", ShadowToast.getTextOfLatestToast());
        cell(list, 2, R.id.tv_tool_word);
        assertTrue(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_tool_coll).isSelected());

        // Undoing the sort moves water back to row 0, and its collected mark follows the word, not
        // the position.
        detail.findViewById(R.id.arl_hfdt_sort).performClick();
        assertEquals(Arrays.asList("water", "friend", "school"), words(list));
        assertTrue(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_tool_coll).isSelected());
        // Tapping the row content opens water's word page while the detail list stays open
        // underneath.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.arl_tool_content).performClick();
        assertEquals("water", text(Host.settle(), R.id.tv_detail_word));
        assertFalse(detail.isFinishing());
        // Two backs close the word page and then the detail. Leaving the detail must end the
        // player created by the second audio tap.
        back();
        back();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void aSecondDetailVisitSortsAndCollectsOnlyItsOwnWords() {
        // Signs in through the API first, then visits child 0 of card 0 on page 1 and goes back
        // before opening category 222. Any state left from the first visit would show up in the
        // sorting or collecting below.
        Users.signIn(Users.newUser(null), Users.PWD);
        Activity hifi = openHiFi();
        Host.tapRow((RecyclerView) card(cards(hifi, 1), 0).findViewById(R.id.rv_hifi_ctChild), 0);
        back();
        Host.tapRow((RecyclerView) card(cards(hifi, 1), 1).findViewById(R.id.rv_hifi_ctChild), 1);
        Activity detail = Host.settle(0);
        RecyclerView list = detail.findViewById(R.id.rv_hfdt_content);
        detail.findViewById(R.id.arl_hfdt_sort).performClick();
        Host.settle(0);
        // Category 222 is already in alphabetical order, so sorting keeps it unchanged.
        assertEquals(Arrays.asList("opportunity", "protect", "support"), words(list));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_tool_coll).performClick();
        Host.settle(0);
        // Reads the word book straight from the API with the signed-in header, as a blocking call.
        // Its first entry must be the word just collected, with id "22".
        assertEquals("22", Api.getInstance().service.getNewWords(Api.getHeader(), "0", "").toBlocking().first().getData().get(0).getId());
    }
}

/*
 * Robolectric tests of the Recite tab on Home: they read the level tag, title, progress and total
 * from ReciteFragment's binding, change the level through Study.level and open the tab's routes
 * through Study.route. The theme and chosen level live in SpUtil, so the tests check
 * SpUtil.getLevel or getMyLevel alongside the screen.
 */
package com.spark.words.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.databinding.FragmentReciteBinding;
import com.spark.words.ui.recite.ReciteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReciteTest {
    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void reciteShowsLevelTaskAndProgressChangesLevelAndOpensRoutesAfterLogin() throws Exception {
        // Only requests made from the launch on are scanned: every task request among them must be
        // the one for level 200.
        int from = ApiServer.requests().size();
        FragmentReciteBinding b = Study.fragment(Host.launch(), ReciteFragment.class).mViewBinding;
        for (String r : ApiServer.requests().subList(from, ApiServer.requests().size()))
            if (r.endsWith("/task")) assertEquals("only the chosen level's task", "GET study_word/200/task", r);
        assertEquals("高考", text(b.tvReciteTag));
        assertEquals("高频词汇", text(b.tvReciteTitle));
        assertEquals("0/12", text(b.tvReciteProgress) + text(b.tvReciteTotal));
        assertEquals("200", SpUtil.getLevel().getId());

        // Before any sign-in the fast route leads to LoginActivity; the user then signs in and has
        // words 1 to 7 studied at proficiency 0.5 before the login screen is closed.
        assertEquals("LoginActivity", Study.route(R.id.iv_recite_fast).getClass().getSimpleName());
        Study.signIn(0);
        for (int i = 1; i <= 7; i++)
            Study.call("POST", "study_word", "{\"proficiency\":\"0.5\",\"wordList\":[\"" + i + "\"]}");
        Host.front().finish();
        Host.settle();

        // Row 1 of the popup switches to level 100, whose progress then counts the seven studied
        // words.
        Study.level(1);
        assertEquals("简单词汇", text(b.tvReciteTitle));
        assertEquals("7/12", text(b.tvReciteProgress) + text(b.tvReciteTotal));
        assertEquals("7", text(b.tvReciteNumber));
        assertEquals(R.drawable.watch3, shadowOf(b.svReciteProgress.getDrawable()).getCreatedFromResId());
        assertEquals("100", SpUtil.getLevel().getId());

        int[] ids = {R.id.iv_recite_fast, R.id.iv_recite_closeStool, R.id.iv_recite_morning, R.id.iv_recite_article};
        String[] screens = {"FastActivity", "ClosestoolActivity", "MorningActivity", "ArticleActivity"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], Study.route(ids[i]).getClass().getSimpleName());
            // Each route's screen must expose a public categoriesId field equal to the String
            // "100", read by reflection.
            assertEquals("100", Host.front().getClass().getField("categoriesId").get(Host.front()));
            Host.front().finish();
            Host.settle();
        }
    }

    @Test
    public void twoQuickTapsOnTheLevelButtonActOnce() {
        View pop = Host.launch().findViewById(R.id.iv_recite_pop);
        pop.performClick();
        pop.performClick();
        // The second tap, right after the first, must not close the popup again.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void juniorLevelStaysAfterNewWordsAndHistoryFilter() throws Exception {
        Study.signIn(1);
        FragmentReciteBinding b = Study.fragment(Host.launch(), ReciteFragment.class).mViewBinding;
        assertEquals("中考", text(b.tvReciteTag));
        assertEquals("核心词汇", text(b.tvReciteTitle));
        // Opening and closing new words, then history, must leave junior level 500, its title and
        // its progress as they were.
        for (int id : new int[]{R.id.rl_mine_newWords, R.id.rl_mine_history}) {
            Study.route(id).finish();
            Host.settle();
            assertEquals("核心词汇", text(b.tvReciteTitle));
            assertEquals("0/12", text(b.tvReciteProgress) + text(b.tvReciteTotal));
            assertEquals("500", SpUtil.getMyLevel().getId());
        }
    }

    @Test
    public void levelPopupNamesFollowTheThemeTheLevelsWereLoadedFor() throws Exception {
        Study.signIn(0);
        FragmentReciteBinding b = Study.fragment(Host.launch(), ReciteFragment.class).mViewBinding;
        Study.level(2);
        assertEquals("高频词汇", text(b.tvReciteTitle));
        // After the theme changes to 1 and Recite is shown again through a new-words round trip,
        // row 2 of the popup and the title must read 核心词汇 rather than the theme-0 name.
        SpUtil.setTheme(1);
        Study.route(R.id.rl_mine_newWords).finish();
        Host.settle();
        Study.level(2);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("核心词汇", text(pop.findViewById(R.id.tv_pop_item2)));
        assertEquals("核心词汇", text(b.tvReciteTitle));
    }
}

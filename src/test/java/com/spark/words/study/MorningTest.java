/*
 * Tests the morning recite pager under Robolectric. It checks that the screen plays on its own and
 * advances, that the word on the card that was left is marked studied, and that tapping a card
 * stops the advance. It also checks collecting and that opening the detail marks that word
 * studied. Every player created before the detail opened must have ended once the screens are
 * finished. The second test checks that a collect failing after logout unchecks that card's
 * toggle.
 */
package com.spark.words.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;

import android.support.v4.view.ViewPager;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.databinding.FragmentCardMorningBinding;
import com.spark.words.ui.morning.CardFragment;
import com.spark.words.ui.morning.MorningActivity;
import com.spark.words.ui.morning.adapter.MyViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MorningTest {
    @Test
    public void morningCardsPlayAdvanceRecordStopOnFlipAndCollect() throws Exception {
        Study.signIn(0);
        Host.launch();
        ViewPager pager = ((MorningActivity) Study.route(R.id.iv_recite_morning)).mViewBinding.vpMorningContent;
        assertEquals(12, pager.getAdapter().getCount());
        // Study.until polls up to 4000 ms for a player to be playing.
        Study.until(Study::lastPlaying, 4000);
        assertTrue(Study.lastPlaying());

        Study.until(() -> pager.getCurrentItem() == 1, 9000);
        assertEquals(1, pager.getCurrentItem());
        Host.settle(0);
        // Leaving card 0 marks word 13 studied, while word 14 is still unstudied.
        assertEquals("1", Study.studied("200", "13"));
        assertEquals("0", Study.studied("200", "14"));

        FragmentCardMorningBinding c = ((CardFragment) ((MyViewPagerAdapter) pager.getAdapter()).getItem(1)).mViewBinding;
        // Tapping card 1 stops the advance: after waiting up to 8000 ms, the pager is still on
        // item 1.
        c.allCardMorning.performClick();
        Study.until(() -> pager.getCurrentItem() == 2, 8000);
        assertEquals(1, pager.getCurrentItem());

        c.ivCardColl.performClick();
        Host.settle(0);
        assertEquals("加入生词本成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Study.get("new_words?start=0", "total"));
        Activity morning = Host.front();
        // The player count is taken here, so only players created before the detail opened are
        // checked at the end.
        int played = Study.players.size();
        c.tvCardDetail.performClick();
        assertEquals("WordDetailActivity", Host.settle().getClass().getSimpleName());
        // Opening the detail marks word 14 studied.
        assertEquals("1", Study.studied("200", "14"));
        Host.front().finish();
        morning.finish();
        Host.settle(0);
        for (MediaPlayer p : Study.players.subList(0, played)) assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
    }

    @Test
    public void failedCollectTurnsTheToggleOfThatCardBack() throws Exception {
        Study.signIn(0);
        Host.launch();
        MorningActivity morning = (MorningActivity) Study.route(R.id.iv_recite_morning);
        FragmentCardMorningBinding c = ((CardFragment) ((MyViewPagerAdapter) morning.mViewBinding.vpMorningContent.getAdapter()).getItem(0)).mViewBinding;
        // Card 0 is flipped before logout, then its collect fails.
        c.allCardMorning.performClick();
        Study.call("DELETE", "users/logout", null);
        c.ivCardColl.performClick();
        Host.settle(0);
        assertEquals("身份验证已过期！", ShadowToast.getTextOfLatestToast());
        assertFalse(c.ivCardColl.isChecked());
        morning.finish();
        Host.settle(0);
    }
}

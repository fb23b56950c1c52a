/*
 * Tests the fast recite pager of 12 cards under Robolectric; card returns one card fragment's
 * binding from the pager adapter. The first test flips a card, plays audio, opens the detail, and
 * collects then uncollects the word. It then waits for the pager to advance on its own. Next it
 * writes 58 into the private mPosition field so the next-group dialog appears, accepts the dialog,
 * and checks that the group restarts. Once the screen is finished it checks that the player has
 * ended and the timer is cancelled. The second test checks that a collect failing after logout
 * leaves the toggle unchecked.
 */
package com.spark.words.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.databinding.ActivityFastBinding;
import com.spark.words.databinding.FragmentCardBinding;
import com.spark.words.ui.fast.CardFragment;
import com.spark.words.ui.fast.FastActivity;
import com.spark.words.ui.fast.adapter.MyViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class FastTest {
    static FragmentCardBinding card(ActivityFastBinding b, int i) {
        return ((CardFragment) ((MyViewPagerAdapter) b.vpFastContent.getAdapter()).getItem(i)).mViewBinding;
    }

    @Test
    public void fastCardsFlipPlayOpenDetailCollectAdvanceAndOfferNextGroup() throws Exception {
        Study.signIn(0);
        Host.launch();
        FastActivity fast = (FastActivity) Study.route(R.id.iv_recite_fast);
        ActivityFastBinding b = fast.mViewBinding;
        assertEquals(12, b.vpFastContent.getAdapter().getCount());
        FragmentCardBinding c = card(b, 0);
        assertEquals("ability", c.tvCardWord.getText().toString());

        // Tapping the card flips it; once settled, the detail text becomes clickable.
        c.allCardMorning.performClick();
        Host.settle(1000);
        assertTrue(c.tvCardDetail.isClickable());
        c.ivCardVideo.performClick();
        assertTrue(Study.lastPlaying());
        Host.settle(0);
        // A second audio tap ends the previous player, the second-to-last in the list.
        c.ivCardVideo.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Study.players.get(Study.players.size() - 2)).getState());
        c.tvCardDetail.performClick();
        assertEquals("WordDetailActivity", Host.settle().getClass().getSimpleName());
        Host.front().finish();
        Host.settle(0);

        c.ivCardColl.performClick();
        Host.settle(0);
        assertEquals("加入生词本成功", ShadowToast.getTextOfLatestToast());
        // The server's new-word total follows the toggle, going 1 and then 0.
        assertEquals("1", Study.get("new_words?start=0", "total"));
        c.ivCardColl.performClick();
        Host.settle(0);
        assertEquals("移除生词本成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Study.get("new_words?start=0", "total"));

        // With no taps, the pager must reach card 1 on its own within 12000 ms of polling;
        // progress then reads 2/12.
        Study.until(() -> b.vpFastContent.getCurrentItem() == 1, 12000);
        assertEquals("2/12", b.tvFastProgress.getText().toString());
        Host.settle(0);
        assertEquals("1", Study.studied("200", "13"));

        Field tick = FastActivity.class.getDeclaredField("mPosition");
        tick.setAccessible(true);
        // The private field is set by reflection rather than waiting, then the dialog is polled
        // for up to 5000 ms.
        tick.setInt(fast, 58);
        String ask = "是否进入下一组";
        // The "" + turns a null message into the text "null", so the check fails quietly until the
        // dialog exists.
        Study.until(() -> ask.equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 5000);
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ask, shadowOf(next).getMessage().toString());
        // The positive button starts the next group at item 0, again with 12 cards, and closes the
        // dialog.
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(0, b.vpFastContent.getCurrentItem());
        assertEquals(12, b.vpFastContent.getAdapter().getCount());
        assertFalse(next.isShowing());
        fast.finish();
        Host.settle(0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(Study.players.get(Study.players.size() - 1)).getState());
        Field timer = FastActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        // java.util.Timer.schedule throws IllegalStateException on a cancelled timer, which shows
        // that finishing the activity cancelled it.
        assertThrows("the group's timer is cancelled once the screen is gone", IllegalStateException.class,
                () -> ((Timer) timer.get(fast)).schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 60000));
    }

    @Test
    public void failedCollectTurnsTheToggleBack() throws Exception {
        Study.signIn(0);
        Host.launch();
        FastActivity fast = (FastActivity) Study.route(R.id.iv_recite_fast);
        FragmentCardBinding c = card(fast.mViewBinding, 0);
        Study.call("DELETE", "users/logout", null);
        c.ivCardColl.performClick();
        Host.settle(0);
        assertEquals("身份验证已过期！", ShadowToast.getTextOfLatestToast());
        // After the failed request the toggle is unchecked again.
        assertFalse(c.ivCardColl.isChecked());
        fast.finish();
        Host.settle(0);
    }
}

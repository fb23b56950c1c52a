/*
 * Tests the signed-in messages list and the message detail page under Robolectric. swipeLeft drags
 * a row leftwards by half its width to reveal its delete button, and tap sends a down and up pair
 * at a view's centre in the list's own coordinates. The first test deletes a message, loads the
 * next page, and opens two rows to check the detail's title, URL, Authorization header and page
 * text. The second test empties the account through the API and expects a single placeholder
 * image.
 */
package com.spark.words.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.api.Api;
import com.spark.words.api.ApiService;
import com.spark.words.model.MessageDataBean;
import com.spark.words.ui.message.MessageActivity;
import com.spark.words.ui.message.MessageDetailActivity;
import com.spark.words.ui.message.adapter.MessageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Test
    public void messagesPageSwipeToDeleteAndOpenTheDetailWithTheAuthHeader() throws Exception {
        // The first page holds 10 messages; deleting one leaves 9, and the next page must bring
        // the distinct ids to 11.
        MessageActivity messages = open(Users.newUser(null));
        RecyclerView rows = (RecyclerView) messages.findViewById(R.id.rv_msg_content);
        MessageAdapter adapter = (MessageAdapter) rows.getAdapter();
        assertEquals(10, adapter.getData().size());
        String gone = adapter.getData().get(0).getId();

        swipeLeft(rows, 0);
        // The delete button is looked up only after the swipe, inside the row at position 0.
        View delete = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_delete);
        tap(rows, delete);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(9, adapter.getData().size());

        // the next page starts where the held list ends: none of the 11 left is skipped
        rows.scrollToPosition(adapter.getItemCount() - 1);
        Host.settle(1500);
        Set<String> ids = new HashSet<>();
        for (MessageDataBean m : adapter.getData()) ids.add(m.getId());
        assertEquals(11, ids.size());
        // The deleted id must not come back with the later page.
        assertTrue(!ids.contains(gone));

        rows.scrollToPosition(0);
        Host.settle(0);
        // Two different rows are opened so that each detail is shown to carry its own title and
        // id.
        for (int i = 0; i < 2; i++) {
            MessageDataBean shown = adapter.getData().get(i);
            tap(rows, rows.getLayoutManager().findViewByPosition(i));
            MessageDetailActivity detail = (MessageDetailActivity) Host.front();
            assertEquals(shown.getTitle(), ((TextView) detail.findViewById(R.id.tv_tool_title)).getText().toString());
            WebView web = (WebView) detail.findViewById(R.id.wv_md_content);
            // The URL ends with the message id, and the Authorization header equals what
            // Api.getHeader builds.
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/webview/message/" + shown.getId()));
            assertEquals(Api.getHeader(), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
            assertTrue(Host.page(web).contains(shown.getIntro()));
            // The detail is finished and the app settled so that the next tap lands on the list
            // again.
            detail.finish();
            Host.settle(0);
        }
    }

    @Test
    public void noMessagesShowsTheEmptyImage() throws Exception {
        String phone = Users.newUser(null), auth = Users.auth(phone, Users.PWD);
        ApiService service = Api.getInstance().service;
        // Keeps deleting the first message of page 0 until the server returns an empty page, so
        // the account has none when the screen opens.
        for (List<MessageDataBean> d; !(d = service.getMessages(auth, "0").toBlocking().first().getData()).isEmpty(); ) {
            service.delMessage(auth, d.get(0).getId()).toBlocking().first();
        }
        RecyclerView rows = (RecyclerView) open(phone).findViewById(R.id.rv_msg_content);
        // An empty list still has one adapter item: a FrameLayout whose first child is an
        // ImageView with the empty_message background.
        assertEquals(1, rows.getAdapter().getItemCount());
        View empty = ((FrameLayout) rows.getChildAt(0)).getChildAt(0);
        assertTrue(empty instanceof ImageView);
        assertEquals(R.drawable.empty_message, shadowOf(empty.getBackground()).getCreatedFromResId());
    }

    private static MessageActivity open(String phone) {
        return (MessageActivity) Users.openSignedIn(phone, R.id.rl_mine_message);
    }

    private static void swipeLeft(RecyclerView rows, int position) {
        View row = rows.getLayoutManager().findViewByPosition(position);
        // The drag starts 10 pixels in from the row's right edge, at its vertical centre.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() - 10;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each width/20 further left; the last one and the up event at 120
        // ms are half a row width left of the start.
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 20f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - row.getWidth() / 2f, y, 0));
        Host.settle(0);
    }

    /** A finger tap on the middle of a view inside the list. */
    private static void tap(RecyclerView rows, View v) {
        int[] viewAt = new int[2], rowsAt = new int[2];
        v.getLocationOnScreen(viewAt);
        rows.getLocationOnScreen(rowsAt);
        // The list's screen offset is subtracted because dispatchTouchEvent takes list-relative
        // points; for example, a 200x60 view at (40, 300) in a list at (0, 100) gives (140, 230).
        float x = viewAt[0] - rowsAt[0] + v.getWidth() / 2f, y = viewAt[1] - rowsAt[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle(0);
    }
}

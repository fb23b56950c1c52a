/*
 * Drives the feedback screen of a signed-in user from start to finish. Typing updates the live
 * character counter. A submit with fewer than four characters is refused with a toast and the
 * screen stays in front. A valid submit is read back from what the app prints to System.out, and
 * that printed request must carry the title with its surrounding spaces removed.
 */
package com.spark.words.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.ui.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void countsLiveRefusesFewerThanFourCharactersAndSendsWithTheTitle() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) Users.openSignedIn(Users.newUser(null), R.id.rl_feedback);
        TextView count = (TextView) feedback.findViewById(R.id.tv_num);
        EditText content = (EditText) feedback.findViewById(R.id.et_content);
        ((EditText) feedback.findViewById(R.id.et_title)).setText(" 发音 ");

        // Two characters give "2/200字". Submitting now must show the too-short toast and leave the
        // same activity in front.
        content.setText("太好");
        assertEquals("2/200字", count.getText().toString());
        feedback.findViewById(R.id.tv_submit).performClick();
        Host.settle(0);
        assertEquals("至少四个字符", ShadowToast.getTextOfLatestToast());
        assertSame(feedback, Host.front());

        content.setText("读音很清楚");
        assertEquals("5/200字", count.getText().toString());
        // The sent request can only be seen in the app's printed output, so stdout is swapped for
        // a UTF-8 buffer. The finally block restores it even if the click throws, so later tests
        // print normally again.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            feedback.findViewById(R.id.tv_submit).performClick();
            Host.settle(0);
        } finally {
            System.setOut(out);
        }
        // The title was typed as " 发音 " but must appear as "发音", so this also checks trimming.
        assertTrue(log.toString("UTF-8").contains("[suggest] {\"title\":\"发音\",\"content\":\"读音很清楚\""));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // A successful submit must close the feedback screen.
        assertFalse(Host.front() instanceof FeedbackActivity);
    }
}

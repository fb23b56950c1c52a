/*
 * Checks that the account-only entries on the home and recite screens send a signed-out user to
 * login, and open their own screens once a user is signed in. Each gated tap is undone with the
 * login back button, which must reveal the same home activity so the loop can go on to the next
 * id. The second test signs a user in and then calls Users.auth for the same phone. A fresh launch
 * must then leave no stored user, and the detail row must lead to login again.
 */
package com.spark.words.account;

import static com.spark.words.account.Accounts.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.feedback.FeedbackActivity;
import com.spark.words.ui.login.LoginActivity;
import com.spark.words.ui.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {
    @Test
    public void loginActionsOpenLoginWithoutTokenAndRunWithOne() {
        Activity home = Host.launch();
        int[] gated = {R.id.rl_mine_detail, R.id.rl_mine_newWords, R.id.rl_mine_history, R.id.rl_mine_message,
                R.id.rl_feedback, R.id.iv_recite_fast, R.id.iv_recite_closeStool, R.id.iv_recite_morning, R.id.iv_recite_article};
        for (int id : gated) {
            // Each of the nine ids is tried on the same home instance, which only works because
            // the back tap below returns to it.
            Activity login = tap(home, id);
            assertEquals(LoginActivity.class, login.getClass());
            assertEquals(home, tap(login, R.id.iv_login_back));
        }
        Users.signIn(Users.newUser(null), Users.PWD);
        assertEquals(FeedbackActivity.class, tap(home, R.id.rl_feedback).getClass());
        // The feedback screen is finished so that settle brings home back to the front for the
        // detail tap.
        Host.front().finish();
        assertEquals(UserActivity.class, tap(Host.settle(0), R.id.rl_mine_detail).getClass());
    }

    @Test
    public void unauthorizedAnswerToAStaleTokenClearsStoredUser() {
        String phone = Users.newUser(null);
        Users.signIn(phone, Users.PWD);
        Users.auth(phone, Users.PWD);
        Activity home = Host.launch();
        // The stored user is already gone right after launch, before any tap, so the check runs
        // during start-up.
        assertNull(SpUtil.getUser());
        assertEquals(LoginActivity.class, tap(home, R.id.rl_mine_detail).getClass());
    }
}

/*
 * Covers the forgot-password flow. A phone is registered, a code is requested, and the code the
 * stub server issued is read back through ApiServer.lastCode and typed in, which leads to the
 * reset screen. Setting a new password must close both the reset and the miss screens and return
 * to the login instance that started the flow. Only the new password works there, and signing in
 * returns to the first home. The second test checks the local input checks and the server refusals
 * in order.
 */
package com.spark.words.account;

import static com.spark.words.account.Accounts.tap;
import static com.spark.words.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.misspwd.MissPwdActivity;
import com.spark.words.ui.misspwd.ResetPedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MissPwdTest {
    /**
     * Home, then login via the detail row, then the forgot link; the returned activity is the
     * MissPwdActivity.
     */
    private static Activity miss() {
        return tap(tap(Host.launch(), R.id.rl_mine_detail), R.id.tv_login_miss);
    }

    @Test
    public void codeForKnownPhoneResetsPasswordAndBackToTheOpenLoginThenHome() {
        String phone = Users.newPhone();
        String id = Users.register(phone, "old111", null);
        // References to home and to the first login are kept so that the identity checks at the
        // end can prove no new copies were started.
        Activity home = Host.launch(), first = tap(home, R.id.rl_mine_detail), miss = tap(first, R.id.tv_login_miss);
        assertEquals(MissPwdActivity.class, miss.getClass());
        type(miss, R.id.et_miss_phone, phone);
        tap(miss, R.id.tv_miss_code);
        assertEquals(View.VISIBLE, miss.findViewById(R.id.cv_miss_code).getVisibility());
        // The second argument to lastCode selects which issued code to read; this flow uses "2".
        type(miss, R.id.et_miss_code, ApiServer.lastCode(phone, "2"));
        Activity reset = tap(miss, R.id.tv_miss_next);
        assertEquals(ResetPedActivity.class, reset.getClass());
        type(reset, R.id.et_reset_pwd, "new222");
        Activity login = tap(reset, R.id.tv_reset_next);
        // Same instance, not just the same class: the reset finishes the miss and reset screens
        // instead of launching a new login.
        assertSame(first, login);
        assertTrue(miss.isDestroyed() && reset.isDestroyed());
        type(login, R.id.et_login_phone, phone);
        // The old password must now be refused by the server with the wrong-credentials toast.
        type(login, R.id.et_login_pwd, "old111");
        tap(login, R.id.tv_login_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_pwd, "new222");
        tap(login, R.id.tv_login_login);
        assertEquals(id, SpUtil.getUser().getId());
        // After a successful sign-in the login closes and reveals the original home.
        assertSame(home, Host.front());
    }

    @Test
    public void unknownPhoneAndBadInputAreRefused() {
        Activity miss = miss();
        // With both fields empty, the empty-field toast appears before any request is made.
        tap(miss, R.id.tv_miss_next);
        assertEquals("手机号/验证码 不能为空", ShadowToast.getTextOfLatestToast());
        type(miss, R.id.et_miss_phone, Users.newPhone());
        tap(miss, R.id.tv_miss_code);
        assertEquals("该手机号尚未注册！", ShadowToast.getTextOfLatestToast());
        // After the unknown-phone refusal the code button is still visible, whereas a successful
        // request shows cv_miss_code instead.
        assertEquals(View.VISIBLE, miss.findViewById(R.id.tv_miss_code).getVisibility());
        // A two-digit code fails the local four-digit check. "1234" passes that check but was
        // never issued, so the server refuses it and the miss screen stays in front.
        type(miss, R.id.et_miss_code, "12");
        tap(miss, R.id.tv_miss_next);
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        type(miss, R.id.et_miss_code, "1234");
        assertEquals(miss, tap(miss, R.id.tv_miss_next));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}

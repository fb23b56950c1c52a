/*
 * Covers password login from the mine entry. The first test registers a phone with a password and
 * the grade id "22" through Users.register, signs in through the form, and expects the home
 * screen, the stored user id, the matching grade name and theme 1 in SpUtil. The second test feeds
 * the form four bad inputs and expects a specific toast for each one, with nothing stored.
 */
package com.spark.words.account;

import static com.spark.words.account.Accounts.tap;
import static com.spark.words.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.home.HomeActivity;
import com.spark.words.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void mineEntryOpensLoginWhichSignsInStoresProfileAndSetsTheme() {
        String phone = Users.newPhone();
        // register returns the server-side user id, which is compared below with the id SpUtil
        // keeps after sign-in.
        String id = Users.register(phone, "abc123", "22");
        Activity login = tap(Host.launch(), R.id.rl_mine_detail);
        assertEquals(LoginActivity.class, login.getClass());
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "abc123");
        assertEquals(HomeActivity.class, tap(login, R.id.tv_login_login).getClass());
        assertEquals(id, SpUtil.getUser().getId());
        assertEquals("初二", SpUtil.getUserInfo().getLastSectionGrade().getLastGradeName());
        // The stored theme follows the grade: this grade gives 1, while the senior grade in
        // RegisterTest gives 0.
        assertEquals(1, SpUtil.getTheme());
    }

    @Test
    public void checksRunInOrderAndWrongPasswordShowsServerError() {
        Activity login = tap(Host.launch(), R.id.rl_mine_detail);
        // Each row holds a phone, a password and the expected toast. The rows are ordered so that
        // each one passes every earlier check and fails only the next: an empty phone, a
        // seven-digit phone, a five-character password, and finally a well-formed but wrong
        // password that only the server can refuse.
        String[][] cases = {{"", "a123456", "手机号/密码不能为空"}, {"1380000", "a123456", "请输入正确的手机号"},
                {"13800000000", "a1234", "请输入6-20位数字+英文格式密码"}, {"13800000000", "b123456", "手机号或密码错误"}};
        for (String[] c : cases) {
            type(login, R.id.et_login_phone, c[0]);
            type(login, R.id.et_login_pwd, c[1]);
            // tap returns the front activity, so a refused attempt must leave the same login
            // screen in front.
            assertEquals(login, tap(login, R.id.tv_login_login));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertNull(SpUtil.getUser());
    }
}

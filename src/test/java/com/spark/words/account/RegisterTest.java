/*
 * Covers phone registration. The first test fills in the nickname and phone, requests a code,
 * types the issued code and a password, and registers. A grade popup then appears and cannot be
 * dismissed with back. Picking the first cell of the senior grid ends the flow on the first home,
 * with the nickname, the grade name and theme 0 stored. The second test checks the empty-field
 * toast, a phone that is already taken, and the code, password and wrong-code checks in order.
 */
package com.spark.words.account;

import static com.spark.words.account.Accounts.tap;
import static com.spark.words.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Home, then login via the detail row, then the register link; this returns the
     * RegisterActivity.
     */
    private static Activity register() {
        return tap(tap(Host.launch(), R.id.rl_mine_detail), R.id.tv_login_register);
    }

    @Test
    public void codeAccountSignInAndForcedGradeLeadBackToTheFirstHome() {
        Activity home = Host.launch(), reg = tap(tap(home, R.id.rl_mine_detail), R.id.tv_login_register);
        assertEquals(RegisterActivity.class, reg.getClass());
        String phone = Users.newPhone();
        type(reg, R.id.et_register_nick, "新同学");
        type(reg, R.id.et_register_phone, phone);
        tap(reg, R.id.tv_register_code);
        // A successful code request shows cv_register_code and hides the request button as
        // INVISIBLE.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.cv_register_code).getVisibility());
        assertEquals(View.INVISIBLE, reg.findViewById(R.id.tv_register_code).getVisibility());
        type(reg, R.id.et_register_code, ApiServer.lastCode(phone, "1"));
        type(reg, R.id.et_register_pwd, "abc123");
        tap(reg, R.id.tv_register_register);
        // Back is pressed while the grade popup is still pending. The toast and the screen that is
        // not finishing show that choosing a grade is required.
        reg.onBackPressed();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        // Cell 0 of rv_gra_height finishes registration. The front activity is the original home,
        // not a new one.
        assertSame(home, Accounts.pickGrade(R.id.rv_gra_height, 0));
        assertTrue(reg.isDestroyed());
        // Host.visited records activity names. StartActivity appearing exactly once means the
        // registration did not pass through it a second time.
        assertEquals(1, Collections.frequency(Host.visited, "StartActivity"));
        assertEquals("新同学", SpUtil.getUserInfo().getNickname());
        assertEquals("高一", SpUtil.getUserInfo().getLastSectionGrade().getLastGradeName());
        // The first senior cell gives its grade name and theme 0, unlike the junior grades in
        // LoginTest, which give 1.
        assertEquals(0, SpUtil.getTheme());
    }

    @Test
    public void takenPhoneAndFieldChecksInOrderAndWrongCodeAreRefused() {
        Activity reg = register();
        type(reg, R.id.et_register_nick, "n");
        type(reg, R.id.et_register_phone, "13800000000");
        type(reg, R.id.et_register_code, "1234");
        type(reg, R.id.et_register_pwd, "abc123");
        tap(reg, R.id.tv_register_register);
        assertEquals("昵称/手机号/验证码/密码 不能为空", ShadowToast.getTextOfLatestToast());
        tap(reg, R.id.tv_register_code);
        // The stub server already has 13800000000 registered, so the code request is refused and
        // the request button stays visible.
        assertEquals("该手机号已经注册！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.tv_register_code).getVisibility());
        // The rows are ordered like the checks: a three-digit code, a two-character password, and
        // then a well-formed code the server never issued.
        String[][] cases = {{"123", "abc123", "验证码长度为4位"}, {"1234", "ab", "请输入6-20位数字+英文格式密码"},
                {"1234", "abc123", "验证码错误"}};
        for (String[] c : cases) {
            type(reg, R.id.et_register_code, c[0]);
            type(reg, R.id.et_register_pwd, c[1]);
            tap(reg, R.id.tv_register_register);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No refused attempt stores a user.
        assertNull(SpUtil.getUser());
    }
}

/*
 * Covers sign-in through QQ, WeChat and Weibo. UMShareAPI.setAccount sets the profile the share
 * API hands back for a platform, and the platform button on the login screen then either signs a
 * bound account straight in or opens PhoneActivity to bind a number. The binding step takes a code
 * issued by the stub server. A number with no account then leads to OtherLoginActivity, where a
 * password and a grade are chosen. A number that already has an account signs straight in, unless
 * it is already bound on that platform. The tests also check the stored token, the profile, the
 * theme and the push alias.
 */
package com.spark.words.account;

import static com.spark.words.account.Accounts.tap;
import static com.spark.words.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.spark.words.Host;
import com.spark.words.R;
import com.spark.words.Users;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.ui.home.HomeActivity;
import com.spark.words.ui.otherlogin.OtherLoginActivity;
import com.spark.words.ui.otherlogin.PhoneActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    /**
     * The display name is "用户" plus three characters of the uid from index 3, just after the
     * platform prefix: "qq-10001" gives "100". The avatar URL is built from the uid. The helper
     * then opens login and taps the given platform button, returning the screen that results.
     */
    private static Activity social(SHARE_MEDIA platform, String uid, int button) {
        UMShareAPI.setAccount(platform, uid, "用户" + uid.substring(3, 6), "http://img.example/" + uid);
        return tap(tap(Host.launch(), R.id.rl_mine_detail), button);
    }

    @Test
    public void boundQqAccountSignsStraightIn() {
        // The stub server already binds qq-10001, so the button leads straight to home, with a
        // token and that account's nickname stored.
        assertEquals(HomeActivity.class, social(SHARE_MEDIA.QQ, "qq-10001", R.id.iv_login_qq).getClass());
        assertNotNull(SpUtil.getUser().getToken());
        assertEquals("小明", SpUtil.getUserInfo().getNickname());
        // JPushInterface keeps the alias in a static field, read by reflection. It must equal the
        // signed-in user's id.
        assertEquals(SpUtil.getUser().getId(), ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
    }

    @Test
    public void aNewNumberAfterABindableOneStillAsksForAPassword() {
        String known = Users.newPhone();
        Users.register(known, "abc123", null);
        // A uid built from a fresh phone is unbound, so the button opens the phone-binding screen.
        Activity phone = social(SHARE_MEDIA.QQ, "qq-" + Users.newPhone(), R.id.iv_login_qq);
        type(phone, R.id.et_phone_phone, known);
        tap(phone, R.id.tv_phone_code);
        // Advancing the main looper by 61 seconds runs the delayed work posted by the first code
        // request, so the second request can be made for the new number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        String fresh = Users.newPhone();
        type(phone, R.id.et_phone_phone, fresh);
        tap(phone, R.id.tv_phone_code);
        type(phone, R.id.et_phone_code, ApiServer.lastCode(fresh, "4"));
        // The earlier request for a number with an account must not carry over: the fresh number
        // still leads to the password screen.
        assertEquals(OtherLoginActivity.class, tap(phone, R.id.tv_photo_next).getClass());
    }

    @Test
    public void newWechatAccountGetsPhoneCodeSetsPasswordAndGradeThenHome() {
        String uid = "wx-" + Users.newPhone();
        Activity phone = social(SHARE_MEDIA.WEIXIN, uid, R.id.iv_login_wx);
        assertEquals(PhoneActivity.class, phone.getClass());
        String number = Users.newPhone();
        type(phone, R.id.et_phone_phone, number);
        tap(phone, R.id.tv_phone_code);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.cv_phone_code).getVisibility());
        type(phone, R.id.et_phone_code, ApiServer.lastCode(number, "4"));
        Activity other = tap(phone, R.id.tv_photo_next);
        assertEquals(OtherLoginActivity.class, other.getClass());
        // The password screen shows the nickname taken from the platform profile.
        assertEquals("用户" + uid.substring(3, 6), ((TextView) other.findViewById(R.id.tv_other_nick)).getText().toString());
        type(other, R.id.et_other_pwd, "pass99");
        tap(other, R.id.tv_other_other);
        // Cell 3 of rv_gra_mind2 completes the account and gives the grade name asserted next.
        assertEquals(HomeActivity.class, Accounts.pickGrade(R.id.rv_gra_mind2, 3).getClass());
        assertEquals("初四", SpUtil.getUserInfo().getLastSectionGrade().getLastGradeName());
        assertEquals(1, SpUtil.getTheme());
        // The same uid is registered again with a different name and no avatar, and the local user
        // is cleared. Since the uid is now bound, the WeChat button must sign straight in.
        UMShareAPI.setAccount(SHARE_MEDIA.WEIXIN, uid, "x", null);
        SpUtil.setUser(null);
        assertEquals(HomeActivity.class, tap(tap(Host.launch(), R.id.rl_mine_detail), R.id.iv_login_wx).getClass());
        assertNotNull(SpUtil.getUser());
    }

    @Test
    public void weiboBindsToExistingAccountButNotToAPhoneBoundOnThatPlatform() {
        String number = Users.newPhone();
        String id = Users.register(number, "abc123", null);
        Activity phone = social(SHARE_MEDIA.QQ, "qq-" + number, R.id.iv_login_qq);
        type(phone, R.id.et_phone_phone, "13800000000");
        tap(phone, R.id.tv_phone_code);
        // The stub server refuses a code for 13800000000 on the QQ flow with the already-bound
        // toast.
        assertEquals("该手机已经绑定过三方账号！", ShadowToast.getTextOfLatestToast());

        // The same registered number on Weibo binds to the existing account, so the stored id must
        // be the one returned by register.
        phone = social(SHARE_MEDIA.SINA, "wb-" + number, R.id.iv_login_wb);
        type(phone, R.id.et_phone_phone, number);
        tap(phone, R.id.tv_phone_code);
        type(phone, R.id.et_phone_code, ApiServer.lastCode(number, "4"));
        tap(phone, R.id.tv_photo_next);
        assertEquals(HomeActivity.class, Host.settle().getClass());
        assertEquals(id, SpUtil.getUser().getId());
    }
}

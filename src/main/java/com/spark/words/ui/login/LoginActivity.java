/*
 * Login screen that checks a phone number and password before passing them to LoginPresenter, and
 * offers QQ, WeChat and Weibo sign-in through UMShareAPI. Text watchers reveal the clear buttons
 * as the fields change, and onClick dispatches each click by view id. Profile data from a platform
 * arrives in onComplete, where it is packed into an OtherLoginRequest and handed to the presenter.
 * The presenter answers through loginSuccess, showError and otherLoginSuccess, and the last of
 * these routes to the "phone1" page with that request.
 */
package com.spark.words.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityLoginBinding;
import com.spark.words.model.OtherLoginRequest;
import com.spark.words.widget.PatternUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View,
        View.OnClickListener, UMAuthListener {

    /**
     * Obtained in initView and used for the platform sign-in calls, so it exists before any of
     * those buttons can be clicked.
     */
    private UMShareAPI mShareAPI;// 分享

    /**
     * phone and pwd are refilled from the input fields on each login attempt.
     */
    private String phone;
    private String pwd;
    /**
     * True while the password field masks its characters; the iv_login_blank3 button toggles it.
     */
    private boolean isMasked = true;

    @Override
    public int getLayoutId() {
        // Registers the page with GrowingIO under the package name while supplying the layout id.
        GrowingIO.getInstance().setPageName(LoginActivity.this,
                this.getPackageName());
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.tvLoginLogin.setOnClickListener(this);
        mViewBinding.ivLoginBack.setOnClickListener(this);
        mViewBinding.ivLoginQq.setOnClickListener(this);
        mViewBinding.ivLoginWb.setOnClickListener(this);
        mViewBinding.ivLoginWx.setOnClickListener(this);
        mViewBinding.ivLoginBlank1.setOnClickListener(this);
        mViewBinding.ivLoginBlank2.setOnClickListener(this);
        mViewBinding.tvLoginRegister.setOnClickListener(this);
        mViewBinding.tvLoginMiss.setOnClickListener(this);
        mViewBinding.ivLoginBlank3.setOnClickListener(this);
        mShareAPI = UMShareAPI.get(this);
        mViewBinding.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the phone field shows its clear button, even one that leaves the
                // field empty; only tapping that button hides it again.
                phoneBlankShow();
            }
        });
        mViewBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password clear button appears only when the text is non-empty, which differs
                // from the phone field; it is likewise hidden only by tapping it.
                if (!TextUtils.isEmpty(s.toString())) {
                    pwdBlankShow();
                }
            }
        });
    }

    private void login() {
        phone = mViewBinding.etLoginPhone.getText().toString();
        pwd = mViewBinding.etLoginPwd.getText().toString();
        // The checks run in order and stop at the first failure, so an empty field is reported
        // before a malformed phone number, and the presenter is called only when all three checks
        // pass.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            ToastUtil.show("手机号/密码不能为空");
        } else if (!PatternUtils.isPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
        } else if (!PatternUtils.isPwd(pwd)) {
            ToastUtil.show("请输入6-20位数字+英文格式密码");
        } else {
            mPresenter.login(phone, pwd);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_register:
                TRouter.go("register");
                break;
            case R.id.iv_login_blank1:
                mViewBinding.etLoginPhone.setText("");
                phoneBlankHind();
                break;
            case R.id.iv_login_blank2:
                mViewBinding.etLoginPwd.setText("");
                pwdBlankHind();
                break;
            case R.id.iv_login_blank3:
                // isMasked chooses the next mode: a masked field switches to plain text, otherwise
                // masking is restored, and the button's selected state is flipped alongside.
                if (isMasked) {
                    mViewBinding.etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mViewBinding.etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isMasked = !isMasked;
                mViewBinding.ivLoginBlank3.setSelected(!mViewBinding.ivLoginBlank3.isSelected());
                break;
            case R.id.tv_login_login:
                login();
                break;
            case R.id.tv_login_miss:
                TRouter.go("miss");
                break;
            case R.id.iv_login_qq:
                // Each platform button asks for the user's profile, and the result comes back
                // through this activity's UMAuthListener callbacks.
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, this);
                break;
            case R.id.iv_login_wx:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.iv_login_wb:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, this);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void otherLoginSuccess(OtherLoginRequest otherLoginRequest) {
        // The third-party request is passed under the key "request" to the "phone1" route.
        TRouter.go("phone1", new IntentData("request", otherLoginRequest).build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so UMShareAPI can finish the platform sign-in that returns through this
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        // Only the id that matches the platform is set, taken from the "uid" entry, while the
        // nickname and header image come from "name" and "iconurl" for every platform. For any
        // other platform all ids stay unset, but otherLogin is still called.
        OtherLoginRequest otherLoginRequest = new OtherLoginRequest();
        switch (share_media) {
            case QQ:
                otherLoginRequest.setQqId(map.get("uid"));
                break;
            case SINA:
                otherLoginRequest.setWeiboId(map.get("uid"));
                break;
            case WEIXIN:
                otherLoginRequest.setWeixinId(map.get("uid"));
                break;
        }
        otherLoginRequest.setNickname(map.get("name"));
        otherLoginRequest.setHeaderImg(map.get("iconurl"));
        mPresenter.otherLogin(otherLoginRequest);
    }

    /**
     * Platform errors and cancellations change nothing on screen.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {

    }

    /**
     * These four helpers switch between GONE and VISIBLE only when the current state differs; a
     * view that is INVISIBLE is left as it is.
     */
    private void phoneBlankShow() {
        if (mViewBinding.ivLoginBlank1.getVisibility() == View.GONE) {
            mViewBinding.ivLoginBlank1.setVisibility(View.VISIBLE);
        }
    }

    private void phoneBlankHind() {
        if (mViewBinding.ivLoginBlank1.getVisibility() == View.VISIBLE) {
            mViewBinding.ivLoginBlank1.setVisibility(View.GONE);
        }
    }

    private void pwdBlankShow() {
        if (mViewBinding.ivLoginBlank2.getVisibility() == View.GONE) {
            mViewBinding.ivLoginBlank2.setVisibility(View.VISIBLE);
        }
    }

    private void pwdBlankHind() {
        if (mViewBinding.ivLoginBlank2.getVisibility() == View.VISIBLE) {
            mViewBinding.ivLoginBlank2.setVisibility(View.GONE);
        }
    }
}

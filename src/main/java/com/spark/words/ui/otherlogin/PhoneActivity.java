/*
 * Collects and checks a phone number so that a third-party login request, received as the
 * "request" extra, can be tied to that phone. Sending a code first validates the number, then
 * looks up the phone's account. A code is sent only if the request carries a QQ, Weibo or WeChat
 * id that the account lacks, or if the lookup fails. Pressing next checks the input and verifies
 * the code with the server. Success then either binds the ids to the phone and opens home, or
 * passes phone, code and request to the "otherLogin" route, depending on isExist.
 */
package com.spark.words.ui.otherlogin;

import cn.jpush.android.api.JPushInterface;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.annotation.apt.Extra;
import com.lanlaza.ApiFactory;
import com.lanlaza.TRouter;
import com.spark.words.R;
import com.spark.words.api.Api;
import com.spark.words.base.App;
import com.spark.words.base.DataBindingActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityPhoneBinding;
import com.spark.words.model.BindOther;
import com.spark.words.model.OtherLogin;
import com.spark.words.model.OtherLoginRequest;
import com.spark.words.model.SmsRequest;
import com.spark.words.widget.ErrorFormat;
import com.spark.words.widget.PatternUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneActivity extends DataBindingActivity<ActivityPhoneBinding> {


    /**
     * Marked as the "request" extra. It must be non-null before the lookup succeeds or bindPhone
     * runs, because both read its ids.
     */
    @Extra("request")
    public OtherLoginRequest request;

    /**
     * These are shared between the request chains. sendCode and codeIsRight reread them from the
     * fields, and bindPhone and the otherLogin route use whatever they hold when they run.
     */
    private String phone;
    private String code;

    // set once a code was sent to bind this third-party account to the phone directly
    private boolean isExist=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivPhoneBack.setOnClickListener(v -> finish());
        //下一步点击操作
        mViewBinding.tvPhotoNext.setOnClickListener(v -> codeIsRight());
        //获取验证码
        mViewBinding.tvPhoneCode.setOnClickListener(v -> sendCode());
        //清除输入框
        mViewBinding.ivPhoneBlank.setOnClickListener(v -> {
            mViewBinding.etPhonePhone.setText("");
            phoneBlankHind();
        });
        mViewBinding.ivPhoneBlank2.setOnClickListener(v -> {
            mViewBinding.etPhoneCode.setText("");
            codeBlankHind();
        });

        mViewBinding.etPhonePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only shows the clear icon. Deleting the text with the keyboard leaves the
                // icon as it is.
                if (!TextUtils.isEmpty(s.toString())) {
                    phoneBlankShow();
                }
            }
        });
        mViewBinding.etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    codeBlankShow();
                }
            }
        });

        //文字读秒后操作
        mViewBinding.cvPhoneCode.setOnCountdownEndListener((v) -> {
            mViewBinding.tvPhoneCode.setVisibility(View.VISIBLE);
            mViewBinding.cvPhoneCode.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * The number is checked locally for being empty and matching PatternUtils.isPhone before any
     * network call. No code is sent until the account lookup answers.
     */
    private void sendCode() {
        phone = mViewBinding.etPhonePhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空");
        } else if (!PatternUtils.isPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
        } else {
            phoneIsExist();
        }
    }

    private void codeIsSend() {
        // The visibility checks only swap the send button for the countdown view, so repeated
        // calls do no harm. The countdown runs for 60000 ms, which is 60 seconds.
        if (mViewBinding.cvPhoneCode.getVisibility() == View.INVISIBLE) {
            mViewBinding.cvPhoneCode.setVisibility(View.VISIBLE);
        }
        if (mViewBinding.tvPhoneCode.getVisibility() == View.VISIBLE) {
            mViewBinding.tvPhoneCode.setVisibility(View.INVISIBLE);
        }
        mViewBinding.cvPhoneCode.start(60000);
    }

    private void phoneIsExist() {
        // This is reset before each lookup so that a rejected or failed lookup leaves isExist
        // false.
        isExist=false;
        ApiFactory.phoneIsExist(Api.getHeader(), phone).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                            // Each branch checks whether this third-party login carries an id the
                            // phone's account has no id for. If so, a code is sent and isExist is
                            // set, so verification binds directly. The first id present in the
                            // request decides: QQ, then Weibo, then WeChat.
                            if (request.getQqId() != null && user.getQqId() == null) {
                                sendPhoneCode();
                                isExist=true;
                            } else if (request.getWeiboId() != null && user.getWeiboId() == null) {
                                sendPhoneCode();
                                isExist=true;
                            } else if (request.getWeixinId() != null && user.getWeixinId() == null) {
                                sendPhoneCode();
                                isExist=true;
                            } else {
                                // This branch runs when each id the request carries already has a
                                // counterpart on the account, or when the request carries none.
                                // For example, a request with only a QQ id for an account that
                                // already has one ends here, and no code is sent.
                                ToastUtil.show("该手机已经绑定过三方账号！");
                            }
                        }
                        ,
                        throwable -> {
                            // If the lookup fails, the error is shown but a code is still sent.
                            // isExist stays false, so a successful verification goes to the
                            // otherLogin route.
                            ToastUtil.show(ErrorFormat.format(throwable));
                            sendPhoneCode();
                        }
                );
    }


    private void sendPhoneCode() {
        // The same literal "4" is passed to verifySmsCode in codeIsRight.
        ApiFactory.sendSmsCode(Api.getHeader(), new SmsRequest(phone, "4")).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> codeIsSend(), throwable -> {
                    // On failure the send button stays visible, so the user can try again.
                    ToastUtil.show("验证码发送失败！");
                });
    }

    private void codeIsRight() {
        //验证是否超出位数
        code = mViewBinding.etPhoneCode.getText().toString();
        phone = mViewBinding.etPhonePhone.getText().toString();
        // An empty code already fails the length test, so any code that isn't exactly 4 characters
        // is rejected before the phone checks.
        if (code.length() != 4 || TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入4位验证码");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空！");
        } else if (!PatternUtils.isPhone(phone)) {
            ToastUtil.show("请输入正确手机号！");
        } else {
            ApiFactory.verifySmsCode(Api.getHeader(), phone, "4", code).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        // isExist is only set by phoneIsExist, so it reflects the last lookup
                        // rather than the number now in the field.
                        if(isExist){
                            bindPhone();
                        }else {
                            // The phone, the code and the original request are wrapped in
                            // OtherLogin under the key "other".
                            TRouter.go("otherLogin", new IntentData("other",new OtherLogin(phone, code, request)).build());
                        }

                    }, throwable -> {
                        ToastUtil.show("验证码有误，请重新输入！");
                    });
        }
    }


    private void bindPhone() {
        // All three ids go into BindOther, even when only one was missing on the account, together
        // with the nickname, the header image, a null, the phone and the verified code.
        ApiFactory.bindPhone(Api.getHeader(), new BindOther(request.getQqId(), request.getWeiboId(), request.getWeixinId()
                , request.getNickname(), request.getHeaderImg(), null, phone, code))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The user is stored first, then the push alias is set to the user id, then
                    // the info fetch starts. Home opens without waiting for getUserInfo to finish.
                    SpUtil.setUser(user);
                    // The alias callback is empty, so its result is ignored. Its code parameter
                    // shadows the code field inside it.
                    JPushInterface.setAlias(App.getAppContext(), user.getId(), (code, alias, tags) -> {
                    });
                    getUserInfo();
                    TRouter.go("home");
                }, throwable -> {
                    ToastUtil.show(ErrorFormat.format(throwable));
                });
    }

    private void getUserInfo() {
        ApiFactory.getUserInfo(Api.getHeader())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    // A failure here only shows a toast, and the navigation to home already
                    // started in bindPhone.
                    SpUtil.setUserInfo(userInfo);
                }, throwable -> {
                    ToastUtil.show(ErrorFormat.format(throwable));
                });
    }

    /**
     * 显示清空输入框icon
     */
    private void phoneBlankShow() {
        // These helpers only switch between GONE and VISIBLE. An icon in any other visibility
        // state is left unchanged.
        if (mViewBinding.ivPhoneBlank.getVisibility() == View.GONE) {
            mViewBinding.ivPhoneBlank.setVisibility(View.VISIBLE);
        }
    }

    private void phoneBlankHind() {
        if (mViewBinding.ivPhoneBlank.getVisibility() == View.VISIBLE) {
            mViewBinding.ivPhoneBlank.setVisibility(View.GONE);
        }
    }

    private void codeBlankHind() {
        if (mViewBinding.ivPhoneBlank2.getVisibility() == View.VISIBLE) {
            mViewBinding.ivPhoneBlank2.setVisibility(View.GONE);
        }
    }

    private void codeBlankShow() {
        if (mViewBinding.ivPhoneBlank2.getVisibility() == View.GONE) {
            mViewBinding.ivPhoneBlank2.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lets the user set a new password after code verification, using the phone and code passed in as
 * extras. onCreate binds those extras before initView wires the widgets, so any click handler can
 * send them. resetPwd validates the field, stores it in pwd, and only then calls resetHttpPwd,
 * which sends the request and routes to login on success. A clear icon appears once text is typed,
 * and a second icon toggles masking in step with isMasked.
 */
package com.spark.words.ui.misspwd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.annotation.apt.Extra;
import com.lanlaza.ApiFactory;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.api.Api;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.model.ChangePwdRequest;
import com.spark.words.widget.ErrorFormat;
import com.spark.words.widget.PatternUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPedActivity extends AppCompatActivity{

    private ImageView blank1,blank2,back;
    private EditText et_pwd;
    private TextView tv_next;
    /**
     * Starts true because the field begins masked; each blank2 tap flips it together with blank2's
     * selected state, so the two must stay in step.
     */
    private boolean isMasked = true;
    /**
     * Filled by TRouter.bind in onCreate, then sent with phone in the reset request.
     */
    @Extra("code")
    public String code;
    @Extra("phone")
    public String phone;
    /**
     * Written by resetPwd and read by resetHttpPwd, so resetHttpPwd relies on resetPwd having run
     * first.
     */
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_ped);
        // Binding before initView means code and phone are set before any click can send them.
        TRouter.bind(this);
        GrowingIO.getInstance().setPageName(this,getPackageName());
        initView();
    }

    private void initView(){
        et_pwd = (EditText) findViewById(R.id.et_reset_pwd);
        tv_next = (TextView) findViewById(R.id.tv_reset_next);
        blank1 = (ImageView) findViewById(R.id.iv_reset_blank1);
        blank2 = (ImageView) findViewById(R.id.iv_reset_blank2);
        back = (ImageView) findViewById(R.id.iv_reset_back);
        back.setOnClickListener(view -> finish());
        tv_next.setOnClickListener(view -> resetPwd());
        blank1.setOnClickListener(view -> {
            et_pwd.setText("");
            // Clearing the text triggers afterTextChanged with an empty string, which never hides
            // the icon, so it is hidden here.
            pwdBlankHind();
        });
        blank2.setOnClickListener(view -> {
            // When isMasked is true the field shows dots, so switching to
            // HideReturnsTransformationMethod reveals the text.
            if (isMasked) {
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            isMasked = !isMasked;
            blank2.setSelected(!blank2.isSelected());
        });

        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only shows the icon; deleting to empty from the keyboard leaves it visible.
                if (!TextUtils.isEmpty(editable.toString())){
                    ResetPedActivity.this.pwdBlankShow();
                }
            }
        });
    }

    //重置密码

    private void resetPwd(){
        pwd = et_pwd.getText().toString();
        // The empty check comes before the pattern check, so an empty field gets the empty message
        // rather than the format message.
        if (TextUtils.isEmpty(pwd)){
            ToastUtil.show("密码不能为空");
        }else if (!PatternUtils.isPwd(pwd)){
            ToastUtil.show("请输入6-20位数字+英文格式密码");
        }else {
            resetHttpPwd();
        }
    }

    private void resetHttpPwd(){
        // The password is hashed with MD5Util before sending. The call runs on an io thread and
        // delivers results on the main thread, so the callbacks can show toasts and route.
        ApiFactory.changePwd(Api.getHeader(),new ChangePwdRequest(phone,code, MD5Util.encrypt(pwd),"2"))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {TRouter.go("login");},
                        throwable -> {
                            // This matches on the error text: any throwable whose string contains
                            // "400" gets the not-registered message, and every other error is
                            // formatted by ErrorFormat.
                            if (throwable.toString().contains("400")){
                                ToastUtil.show("该手机号尚未注册！");
                            } else {
                                ToastUtil.show(ErrorFormat.format(throwable));
                            }
                        });
    }

    //显示密码清空图标
    private void pwdBlankShow(){
        if (blank1.getVisibility() == View.GONE){
            blank1.setVisibility(View.VISIBLE);
        }
    }
    //隐藏密码清空图标
    private void pwdBlankHind(){
        if (blank1.getVisibility() == View.VISIBLE){
            blank1.setVisibility(View.GONE);
        }
    }
}

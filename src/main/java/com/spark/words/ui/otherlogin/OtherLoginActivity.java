/*
 * Completes a sign-up that started through another login provider. The user enters a password,
 * which is checked locally and then sent to the presenter together with the passed-in OtherLogin.
 * On success the presenter returns sections of grades, which are kept in totalList and shown in a
 * popup. Picking a grade saves its id through the presenter and sets the stored theme, and
 * saveGraSuccess then routes to home. request must be bound before initView reads its nickname.
 */
package com.spark.words.ui.otherlogin;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityOtnerLoginBinding;
import com.spark.words.model.GradeListBean;
import com.spark.words.model.OtherLogin;
import com.spark.words.model.SelectedSection;
import com.spark.words.widget.MyPopWindow;
import com.spark.words.widget.PatternUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherLoginActivity extends BaseActivity<OtherLoginPresenter, ActivityOtnerLoginBinding>
        implements OtherLoginContract.View, View.OnClickListener {

    @Override
    public int getLayoutId() {
        // Sets the GrowingIO page name to the package name as a side effect of returning the
        // layout.
        GrowingIO.getInstance().setPageName(this, getPackageName());
        return R.layout.activity_otner_login;
    }

    /**
     * True means the next tap on the eye icon shows the password as plain text; each tap flips it.
     */
    private boolean isShow = true;
    private MyPopWindow mPop;
    /**
     * Holds the latest sections from register, and the popup callbacks index into it with (pos,
     * position).
     */
    private List<SelectedSection> totalList = new ArrayList<>();
    private String phone, code, pwd;
    /**
     * Bound from the launch extra keyed "other"; initView dereferences it, so it must be present.
     */
    @Extra("other")
    public OtherLogin request;

    @Override
    public void initView() {
        removeBackIcon();

        mViewBinding.tvOtherNick.setText(request.request.getNickname());
        mViewBinding.ivOtherBack.setOnClickListener(view -> finish());

        mViewBinding.tvOtherOther.setOnClickListener(this);
        mViewBinding.ivOtherBlank3.setOnClickListener(this);
        mViewBinding.ivOtherBlank4.setOnClickListener(this);
        // Shows the clear button as soon as the text is non-empty; only a tap on the clear button
        // hides it again, so erasing the text by hand leaves it visible.
        mViewBinding.etOtherPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    pwdBlankShow();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_other_blank3:
                mViewBinding.etOtherPwd.setText("");
                pwdBlankHind();
                break;
            case R.id.iv_other_blank4:
                // Example: on the first tap isShow is true, so the text becomes plain and isShow
                // turns false; the second tap masks it again. The icon's selected state toggles in
                // step so its drawable can show the mode.
                if (isShow) {
                    mViewBinding.etOtherPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mViewBinding.etOtherPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShow = !isShow;
                mViewBinding.ivOtherBlank4.setSelected(!mViewBinding.ivOtherBlank4.isSelected());
                break;
            case R.id.tv_other_other:
                register();
                break;
        }
    }

    private void register() {
        pwd = mViewBinding.etOtherPwd.getText().toString();
        // An empty password fails first; only a non-empty one is checked against
        // PatternUtils.isPwd.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("手机号/验证码/密码 不能为空");
        } else if (!PatternUtils.isPwd(pwd)) {
            ToastUtil.show("请输入6-20位数字+英文格式密码");
        } else {
            mPresenter.register(pwd, request);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void isRegister(List<SelectedSection> selectedSections) {
        // Clears before adding so that repeated registrations do not pile up duplicate sections.
        totalList.clear();
        totalList.addAll(selectedSections);
        popWinShow();
    }

    @Override
    public void saveGraSuccess() {
        TRouter.go("home");

    }

    /**
     * The popup is built the first time it is needed; later calls show the same window again.
     */
    private void popWinShow() {
        if (mPop == null) {
            initPopWin();
        } else {
            mPop.showAtLocation(mViewBinding.tvOtherOther, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * All three grade callbacks save the chosen grade. heightClick stores theme 0 and both mind
     * callbacks store theme 1, skipping the write when the stored value already matches.
     */
    private void initPopWin() {
        mPop = new MyPopWindow(this);
        mPop.setOnClickListener(new MyPopWindow.popGraClick() {
            @Override
            public void heightClick(int pos, int position) {
                // pos selects the section in totalList and position selects the grade inside it;
                // pos 1 with position 2 saves the third grade of the second section.
                popItemClick(totalList.get(pos).getGradeList().get(position));
                if (SpUtil.getTheme() != 0){
                    SpUtil.setTheme(0);
                }
            }

            @Override
            public void mind1Click(int pos, int position) {
                popItemClick(totalList.get(pos).getGradeList().get(position));
                if (SpUtil.getTheme() != 1){
                    SpUtil.setTheme(1);
                }
            }

            @Override
            public void mind2Click(int pos, int position) {
                popItemClick(totalList.get(pos).getGradeList().get(position));
                if (SpUtil.getTheme() != 1){
                    SpUtil.setTheme(1);
                }
            }

            @Override
            public void contentClick() {
                mPop.dismiss();
            }
        });
        // With Gravity.CENTER and zero offsets the popup is centred in the window, so the anchor
        // view only supplies the window token; this first show uses the toolbar and later shows
        // use the submit button.
        mPop.showAtLocation(mViewBinding.toolbar, Gravity.CENTER, 0, 0);
    }

    /**
     * Only the grade id is sent; the view hears of success through saveGraSuccess.
     */
    private void popItemClick(GradeListBean bean) {
        mPresenter.saveGra(bean.getId());
    }

    /**
     * 动态显示和隐藏 密码的清空按钮
     */
    private void pwdBlankShow() {
        if (mViewBinding.ivOtherBlank3.getVisibility() == View.GONE) {
            mViewBinding.ivOtherBlank3.setVisibility(View.VISIBLE);
        }
    }

    private void pwdBlankHind() {
        if (mViewBinding.ivOtherBlank3.getVisibility() == View.VISIBLE) {
            mViewBinding.ivOtherBlank3.setVisibility(View.GONE);
        }
    }
}

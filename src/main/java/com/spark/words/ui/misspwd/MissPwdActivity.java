/*
 * Drives a two-step password-recovery screen: the user requests an SMS code for a phone number,
 * then submits that code for checking, and a confirmed code opens the "reset" route carrying both
 * values. Clicks feed sendCode and next, which validate input before calling the presenter, and
 * the presenter reports back through codeIsSend, codeSendError, codeIsRight and showError. The
 * phone field is read only when a code is requested, so next depends on sendCode having run first.
 */
package com.spark.words.ui.misspwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanlaza.TRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityMissPwdBinding;
import com.spark.words.widget.PatternUtils;

public class MissPwdActivity extends BaseActivity<MissPwdPresenter, ActivityMissPwdBinding> implements MissPwdContract.View, View.OnClickListener {

    /**
     * Captured from the phone field only in sendCode, so a later edit to the field is not seen by
     * next until a code is requested again.
     */
    private String phone;
    /**
     * Read in next and forwarded together with phone to the reset route.
     */
    private String code;

    @Override
    public int getLayoutId() {
        // Tags the page for GrowingIO analytics, using the package name, before the layout id is
        // returned.
        GrowingIO.getInstance().setPageName(this, getPackageName());
        return R.layout.activity_miss_pwd;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivMissBack.setOnClickListener(this);
        mViewBinding.tvMissCode.setOnClickListener(this);
        mViewBinding.tvMissNext.setOnClickListener(this);
        mViewBinding.ivMissBlank1.setOnClickListener(this);
        mViewBinding.ivMissBlank2.setOnClickListener(this);
        // When the countdown finishes, the send-code text comes back and the timer hides, undoing
        // codeIsSend so that a new code can be requested.
        mViewBinding.cvMissCode.setOnCountdownEndListener(cv -> {
            mViewBinding.tvMissCode.setVisibility(View.VISIBLE);
            mViewBinding.cvMissCode.setVisibility(View.INVISIBLE);
        });
        mViewBinding.etMissPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows the clear icon for non-empty text; deleting every character by typing
                // leaves it visible, because hiding happens only through the clear click.
                if (!TextUtils.isEmpty(editable.toString()))
                    phoneBlankShow();
            }
        });
        mViewBinding.etMissCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                    codeBlankShow();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before dispatching on the view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_miss_back:
                finish();
                break;
            case R.id.iv_miss_blank1:
                // Empties the field and then hides its clear icon; the watcher ignores empty text,
                // so it does not show the icon again.
                mViewBinding.etMissPhone.setText("");
                phoneBlankHind();
                break;
            case R.id.tv_miss_code:
                sendCode();
                break;
            case R.id.iv_miss_blank2:
                mViewBinding.etMissCode.setText("");
                codeBlankHind();
                break;
            case R.id.tv_miss_next:
                next();
                break;
            default:
                break;
        }
    }

    private void next() {
        // Only the code is re-read here; phone keeps whatever sendCode stored, so with no earlier
        // send it is empty and the first check fails.
        code = mViewBinding.etMissCode.getText().toString();
        // Checks run in order: both values present, code exactly 4 characters, then the phone
        // pattern; the first failing check shows a toast and stops. For example, a stored phone
        // with code "123" gives the length message.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code))
            ToastUtil.show("手机号/验证码 不能为空");
        else if (code.length() != 4)
            ToastUtil.show("请输入4位验证码");
        else if (!PatternUtils.isPhone(phone))
            ToastUtil.show("请输入正确的手机号");
        else
            mPresenter.smsIsRight(phone, "2", code);
    }

    private void sendCode() {
        // Stores the number so that next and codeIsRight use the same value the code was sent to.
        phone = mViewBinding.etMissPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空");
        } else if (!PatternUtils.isPhone(phone))
            ToastUtil.show("请输入正确的手机号");
        else
            mPresenter.getSmsCode(phone, "2");
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void codeIsSend() {
        // Swaps the send text for the countdown view and starts a 60-second timer (60 * 1000 ms);
        // the end listener in initView swaps them back.
        if (mViewBinding.cvMissCode.getVisibility() == View.INVISIBLE) {
            mViewBinding.cvMissCode.setVisibility(View.VISIBLE);
        }
        if (mViewBinding.tvMissCode.getVisibility() == View.VISIBLE) {
            mViewBinding.tvMissCode.setVisibility(View.INVISIBLE);
        }
        mViewBinding.cvMissCode.start(60 * 1000);
    }

    @Override
    public void codeSendError() {
        ToastUtil.show("验证码发送失败！");
    }

    @Override
    public void codeIsRight(boolean isRight) {
        // The intent data is built either way but used only when isRight is true; the presenter
        // only ever calls this with true, and failures arrive through showError.
        IntentData intentData = new IntentData("phone", phone);
        intentData.add("code", code);
        if (isRight) TRouter.go("reset", intentData.build());
    }

    /**
     * The visibility guard makes these helpers do nothing when the icon is already in the wanted
     * state, so the watchers can call them on every keystroke.
     */
    private void phoneBlankShow() {
        if (mViewBinding.ivMissBlank1.getVisibility() == View.GONE) {
            mViewBinding.ivMissBlank1.setVisibility(View.VISIBLE);
        }
    }

    private void phoneBlankHind() {
        if (mViewBinding.ivMissBlank1.getVisibility() == View.VISIBLE) {
            mViewBinding.ivMissBlank1.setVisibility(View.GONE);
        }
    }

    private void codeBlankShow() {
        if (mViewBinding.ivMissBlank2.getVisibility() == View.GONE) {
            mViewBinding.ivMissBlank2.setVisibility(View.VISIBLE);
        }
    }

    private void codeBlankHind() {
        if (mViewBinding.ivMissBlank2.getVisibility() == View.VISIBLE) {
            mViewBinding.ivMissBlank2.setVisibility(View.GONE);
        }
    }
}

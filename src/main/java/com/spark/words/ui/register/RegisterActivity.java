/*
 * Drives a sign-up screen where the user enters a nickname, phone number, SMS code and password,
 * and each field shows a clear icon once it holds text. Sending a code checks the phone and asks
 * the presenter for an SMS. On success, the send button is swapped for a 60-second countdown.
 * Registering checks all four fields, asks the presenter to verify the code, and submits the
 * registration only if the code is right. The presenter then returns grade sections, which appear
 * in a popup; picking a grade saves it, stores a theme value, and routes to home once the save
 * succeeds.
 */
package com.spark.words.ui.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;

import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityRegisterBinding;
import com.spark.words.model.GradeListBean;
import com.spark.words.model.SelectedSection;
import com.spark.words.widget.MyPopWindow;
import com.spark.words.widget.PatternUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> implements RegisterContract.View, View.OnClickListener {
    /**
     * Decides which way the next tap on ivRegisterBlank5 switches the password field: true
     * switches it to plain text, false back to masked; it flips on every tap.
     */
    private boolean isShow = true;
    /**
     * phone is read from the field only in sendCode, so register() checks the number used at the
     * last code request, not the field's current text; if no code was ever requested, phone is
     * null and register() shows the empty-field toast.
     */
    private String phone, pwd, nick, code;
    /**
     * Created lazily on the first popWinShow call and reused afterwards.
     */
    private MyPopWindow mPop;
    /**
     * Holds the sections from the last isRegister call; the popup callbacks index into this list
     * by section and position.
     */
    private List<SelectedSection> totalList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Tags the screen for GrowingIO analytics, using the package name as the page name.
        GrowingIO.getInstance().setPageName(this, getPackageName());
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivRegisterBack.setOnClickListener(this);
        mViewBinding.tvRegisterCode.setOnClickListener(this);
        mViewBinding.tvRegisterLogin.setOnClickListener(this);
        mViewBinding.tvRegisterRegister.setOnClickListener(this);
        mViewBinding.ivRegisterBlank1.setOnClickListener(this);
        mViewBinding.ivRegisterBlank2.setOnClickListener(this);
        mViewBinding.ivRegisterBlank3.setOnClickListener(this);
        mViewBinding.ivRegisterBlank4.setOnClickListener(this);
        mViewBinding.ivRegisterBlank5.setOnClickListener(this);
        // Each watcher only shows its clear icon when the text is non-empty; emptying a field by
        // typing leaves the icon visible, and only tapping the icon hides it.
        mViewBinding.etRegisterNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    nickBlankShow();
                }
            }
        });
        mViewBinding.etRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    phoneBlankShow();
                }
            }
        });
        mViewBinding.etRegisterCode.addTextChangedListener(new TextWatcher() {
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
        mViewBinding.etRegisterPwd.addTextChangedListener(new TextWatcher() {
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
        // When the countdown finishes, the send button returns so another code can be requested.
        mViewBinding.cvRegisterCode.setOnCountdownEndListener(cv -> {
            mViewBinding.tvRegisterCode.setVisibility(View.VISIBLE);
            mViewBinding.cvRegisterCode.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.tv_register_login:
                TRouter.go("login");
                break;
            case R.id.iv_register_blank1:
                // setText("") fires the watcher, but empty text skips the show call, so the hide
                // that follows holds.
                mViewBinding.etRegisterNick.setText("");
                nickBlankHind();
                break;
            case R.id.iv_register_blank2:
                mViewBinding.etRegisterPhone.setText("");
                phoneBlankHind();
                break;
            case R.id.tv_register_code:
                sendCode();
                break;
            case R.id.iv_register_blank3:
                mViewBinding.etRegisterCode.setText("");
                codeBlankHind();
                break;
            case R.id.iv_register_blank4:
                mViewBinding.etRegisterPwd.setText("");
                pwdBlankHind();
                break;
            // The icon's selected state is flipped along with the field so its drawable tracks
            // whether the password is shown.
            case R.id.iv_register_blank5:
                if (isShow) {
                    mViewBinding.etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mViewBinding.etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShow = !isShow;
                mViewBinding.ivRegisterBlank5.setSelected(!mViewBinding.ivRegisterBlank5.isSelected());
                break;
            case R.id.tv_register_register:
                register();
                break;
        }
    }

    /**
     * Validates the phone before requesting a code; an empty field and a malformed number get
     * separate toasts.
     */
    private void sendCode() {
        phone = mViewBinding.etRegisterPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("手机号不能为空");
        } else if (!PatternUtils.isPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
        } else {
            // The outcome comes back through codeIsSend or codeSendError; the "1" event string
            // matches the one register() passes to smsIsRight.
            mPresenter.getSmsCode(phone, "1");
        }
    }

    /**
     * Checks run in order and stop at the first failure: any empty field, phone format, code
     * length of exactly 4, then password pattern. For example, code "123" with valid other fields
     * stops at the length toast.
     */
    private void register() {
        code = mViewBinding.etRegisterCode.getText().toString();
        pwd = mViewBinding.etRegisterPwd.getText().toString();
        nick = mViewBinding.etRegisterNick.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(nick) || TextUtils.isEmpty(pwd)) {
            ToastUtil.show("昵称/手机号/验证码/密码 不能为空");
        } else if (!PatternUtils.isPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
        } else if (code.length() != 4) {
            ToastUtil.show("验证码长度为4位");
        } else if (!PatternUtils.isPwd(pwd)) {
            ToastUtil.show("请输入6-20位数字+英文格式密码");
        } else {
            // Verification is asynchronous; the answer arrives in codeIsRight, which relies on the
            // fields stored just above.
            mPresenter.smsIsRight(phone, "1", code);
        }
    }

    /**
     * Uses phone, pwd, nick and code as register() left them, so it must follow a register() call;
     * the registration result arrives through isRegister.
     */
    @Override
    public void codeIsRight(boolean isRight) {
        if (isRight) {
            mPresenter.register(phone, pwd, nick, code);
        } else {
            ToastUtil.show("验证码错误，请重新输入！");
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Copies the sections into the field's own list instead of keeping the caller's reference, so
     * the popup callbacks keep reading this list.
     */
    @Override
    public void isRegister(List<SelectedSection> totalList) {
        this.totalList.clear();
        this.totalList.addAll(totalList);
        popWinShow();
    }

    @Override
    public void codeIsSend() {
        // The visibility checks make the swap harmless if it is already done; start(60 * 1000)
        // runs the countdown for 60,000 ms.
        if (mViewBinding.cvRegisterCode.getVisibility() == View.INVISIBLE) {
            mViewBinding.cvRegisterCode.setVisibility(View.VISIBLE);
        }
        if (mViewBinding.tvRegisterCode.getVisibility() == View.VISIBLE) {
            mViewBinding.tvRegisterCode.setVisibility(View.INVISIBLE);
        }
        mViewBinding.cvRegisterCode.start(60 * 1000);
    }

    @Override
    public void codeSendError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void saveGraSuccess() {
        // Navigates by route name once the presenter reports the grade was saved.
        TRouter.go("home");
    }

    /**
     * The first call builds the popup and shows it inside initPopWin; later calls only show the
     * existing one again.
     */
    private void popWinShow() {
        //弹出pop
        if (mPop == null) {
            initPopWin();
        } else {
            mPop.showAtLocation(mViewBinding.rlRegisterContent, Gravity.CENTER, 0, 0);
        }
    }

    private void initPopWin() {
        mPop = new MyPopWindow(this);
        // Each grade callback saves the chosen grade and stores a theme value: 0 for heightClick,
        // 1 for both mind callbacks. Reading first skips the write when the stored value already
        // matches.
        mPop.setOnClickListener(new MyPopWindow.popGraClick() {
            @Override
            public void heightClick(int selectedSection, int position) {
                // selectedSection picks a section in totalList and position picks the grade within
                // it; an index outside either list throws.
                popItemClick(totalList.get(selectedSection).getGradeList().get(position));
                if (SpUtil.getTheme() != 0) {
                    SpUtil.setTheme(0);
                }
            }

            @Override
            public void mind1Click(int selectedSection, int position) {
                popItemClick(totalList.get(selectedSection).getGradeList().get(position));
                if (SpUtil.getTheme() != 1) {
                    SpUtil.setTheme(1);
                }
            }

            @Override
            public void mind2Click(int selectedSection, int position) {
                popItemClick(totalList.get(selectedSection).getGradeList().get(position));
                if (SpUtil.getTheme() != 1) {
                    SpUtil.setTheme(1);
                }
            }

            @Override
            public void contentClick() {
                // Dismissing here lets the back button work normally again.
                mPop.dismiss();
            }
        });
        mPop.showAtLocation(mViewBinding.rlRegisterContent, Gravity.CENTER, 0, 0);
    }

    private void popItemClick(GradeListBean graBean) {
        mPresenter.saveGra(graBean.getId());
    }

    /**
     * While the grade popup is showing, back only shows a toast asking for a grade, so the screen
     * cannot be left before a choice is made or the popup is dismissed.
     */
    @Override
    public void onBackPressed() {
        if (mPop != null && mPop.isShowing()) {
            ToastUtil.show("请选择年级");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each show/hide helper changes visibility only from the opposite state: show acts only from
     * GONE and hide only from VISIBLE, so an INVISIBLE icon is left as it is.
     */
    private void nickBlankShow() {
        if (mViewBinding.ivRegisterBlank1.getVisibility() == View.GONE) {
            mViewBinding.ivRegisterBlank1.setVisibility(View.VISIBLE);
        }
    }

    private void nickBlankHind() {
        if (mViewBinding.ivRegisterBlank1.getVisibility() == View.VISIBLE) {
            mViewBinding.ivRegisterBlank1.setVisibility(View.GONE);
        }
    }

    private void phoneBlankShow() {
        if (mViewBinding.ivRegisterBlank2.getVisibility() == View.GONE) {
            mViewBinding.ivRegisterBlank2.setVisibility(View.VISIBLE);
        }
    }

    private void phoneBlankHind() {
        if (mViewBinding.ivRegisterBlank2.getVisibility() == View.VISIBLE) {
            mViewBinding.ivRegisterBlank2.setVisibility(View.GONE);
        }
    }

    private void codeBlankHind() {
        if (mViewBinding.ivRegisterBlank3.getVisibility() == View.VISIBLE) {
            mViewBinding.ivRegisterBlank3.setVisibility(View.GONE);
        }
    }

    private void codeBlankShow() {
        if (mViewBinding.ivRegisterBlank3.getVisibility() == View.GONE) {
            mViewBinding.ivRegisterBlank3.setVisibility(View.VISIBLE);
        }
    }

    private void pwdBlankShow() {
        if (mViewBinding.ivRegisterBlank4.getVisibility() == View.GONE) {
            mViewBinding.ivRegisterBlank4.setVisibility(View.VISIBLE);
        }
    }

    private void pwdBlankHind() {
        if (mViewBinding.ivRegisterBlank4.getVisibility() == View.VISIBLE) {
            mViewBinding.ivRegisterBlank4.setVisibility(View.GONE);
        }
    }
}

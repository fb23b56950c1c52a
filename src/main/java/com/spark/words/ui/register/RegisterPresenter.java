/*
 * Drives the registration screen through chained server calls. A phone check leads to sending an
 * SMS code, and a separate call verifies the code. Registration hashes the password, then logs in
 * with the same hash, stores the login result, sets a push alias and fetches sections for the
 * view. Saving a grade updates the user's details and then refreshes the stored user info. Each
 * request is added to mCompositeSubscription so its lifetime is tied to the presenter.
 */
package com.spark.words.ui.register;

import cn.jpush.android.api.JPushInterface;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.base.App;
import com.spark.words.base.utils.MD5Util;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.LoginRequest;
import com.spark.words.model.RegisterRequest;
import com.spark.words.model.SmsRequest;
import com.spark.words.model.UserChange;
import com.spark.words.widget.ErrorFormat;

/**
 *
 *注册页面
 */
public class RegisterPresenter extends RegisterContract.Presenter {
    @Override
    void getSmsCode(String phone, String type) {
           phoneIsRegister(phone, type);
    }
    //判断该手机号是否被注册
    private void phoneIsRegister(String phone, String type) {
        // Success from phoneIsExist is read as the number already being taken; an error is read as
        // the number being free, and only then is a code sent.
        mCompositeSubscription.add(ApiFactory.phoneIsExist(Api.getHeader(), phone)
                .subscribe(
                        responseBody -> {
                            mView.showError("该手机号已经注册！");
                        }, e -> {
                            sendCode(phone, type);
                        }));
    }

    //发送短信验证码
    private void sendCode(String phone, String type) {
        mCompositeSubscription.add(ApiFactory.sendSmsCode(Api.getHeader(), new SmsRequest(phone, type))
                .subscribe(responseBody -> {
                    mView.codeIsSend();
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }

    //验证短信验证码是否正确
    @Override
    void smsIsRight(String phone, String type, String code) {
        // Only a successful verification reaches the view, always with true; a wrong code arrives
        // as an error and is shown as a message.
        mCompositeSubscription.add(ApiFactory.verifySmsCode(Api.getHeader(), phone, type, code)
                .subscribe(responseBody -> {
                    mView.codeIsRight(true);
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }

    @Override
    void register(String phone, String pwd, String nick, String code) {
        pwd = MD5Util.encrypt(pwd);
        // The lambda needs an effectively final copy because pwd is reassigned; login therefore
        // receives the MD5 hash rather than the plain text.
        String finalPwd = pwd;
        // RegisterRequest takes phone, pwd, code, nick, which differs from this method's parameter
        // order.
        mCompositeSubscription.add(ApiFactory.register(Api.getHeader(), new RegisterRequest(phone,pwd,code,nick))
                .subscribe(responseBody -> {
                    login(phone, finalPwd);
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }

    //注册页面调用保存年级
    @Override
    void saveGra(String id) {
        // Only the grade id is set on the change object.
        UserChange change=new UserChange();
        change.setGradeId(id);
        mCompositeSubscription.add(ApiFactory.changeUserDetail(Api.getHeader(),change)
                .subscribe(responseBody -> {
                    // Reloading user info after the grade change keeps the locally stored copy
                    // current before the view is told of success.
                    getUserInfo();
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }

    //登录
    private void login(String phone, String pwd) {
        mCompositeSubscription.add(ApiFactory.login(Api.getHeader(), new LoginRequest(phone, pwd))
                .subscribe(loginResponse -> {
                    // The login response is stored before the alias is set and sections are
                    // loaded; the alias callback ignores its result.
                    SpUtil.setUser(loginResponse);
                    JPushInterface.setAlias(App.getAppContext(), loginResponse.getId(), (code, alias, tags) -> {
                    });//极光推送的别名，用来识别对应的用户设备
                    getGra();
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));

    }
    //获取用户信息
    private void getUserInfo() {
        mCompositeSubscription.add(ApiFactory.getUserInfo(Api.getHeader())
                .subscribe(userInfo -> {
                    SpUtil.setUserInfo(userInfo);
                    mView.saveGraSuccess();
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }
    //获取章节，结果交给注册页面
    private void getGra() {
        mCompositeSubscription.add(ApiFactory.selectSection(Api.getHeader())
                .subscribe(selectedSections -> {
                    // isRegister is reached only after register, login and the section fetch have
                    // all succeeded.
                    mView.isRegister(selectedSections);
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }
    /**
     * No setup runs when the view attaches; requests start only from view calls.
     */
    @Override
    public void onAttached() {

    }
}

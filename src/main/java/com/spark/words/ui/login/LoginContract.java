/*
 * Pairs the login screen with its presenter: the view receives success, error and
 * third-party-success callbacks, and the presenter takes password logins and third-party logins.
 */
package com.spark.words.ui.login;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.OtherLoginRequest;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess();

        void showError(String errorMsg);

        void otherLoginSuccess(OtherLoginRequest request);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void login(String phone, String pwd);

        abstract void otherLogin(OtherLoginRequest otherLoginRequest);
    }
}

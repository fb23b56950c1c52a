/*
 * Defines the view callbacks and presenter requests that link the password-recovery screen to its
 * network calls, with the presenter bound to this View type.
 */
package com.spark.words.ui.misspwd;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;

public interface MissPwdContract {
    interface View extends BaseView {
        void showError(String msg);

        void codeIsSend();

        void codeSendError();

        void codeIsRight(boolean isRight);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getSmsCode(String phone, String type);

        abstract void smsIsRight(String phone, String type, String code);
    }
}

/*
 * Defines the register screen's MVP contract. The presenter requests and verifies SMS codes,
 * registers the user and saves the chosen grade, then reports back through the view's callbacks,
 * including the grade sections and the errors.
 */
package com.spark.words.ui.register;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.SelectedSection;

import java.util.List;

public interface RegisterContract {
    interface View extends BaseView {
        void codeIsRight(boolean isRight);

        void showError(String msg);

        void isRegister(List<SelectedSection> totalList);

        void codeIsSend();

        void codeSendError(String msg);

        void saveGraSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void smsIsRight(String mobile, String event, String code);

        abstract void register(String mobile, String password, String nickName, String smsCode);

        abstract void getSmsCode(String mobile, String event);

        abstract void saveGra(String gradeId);
    }
}

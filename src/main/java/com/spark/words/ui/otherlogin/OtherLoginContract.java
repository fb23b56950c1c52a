/*
 * Declares how the other-login screen and its presenter talk. The view receives error messages,
 * the grade sections returned after registration, and a signal that a grade was saved. The
 * presenter registers using a password plus the OtherLogin data and saves a grade by its id.
 */
package com.spark.words.ui.otherlogin;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.OtherLogin;
import com.spark.words.model.SelectedSection;

import java.util.List;

public interface OtherLoginContract {
    interface View extends BaseView{
        void showError(String msg);

        void isRegister(List<SelectedSection> items);

        void saveGraSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void register(String pwd, OtherLogin request);

        abstract void saveGra(String id);
    }
}

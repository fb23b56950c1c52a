/*
 * Pairs the user-profile screen with its presenter. The presenter takes avatar uploads, profile
 * updates, section loading and logout, and it answers through the View callbacks that UserActivity
 * implements.
 */
package com.spark.words.ui.user;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.SelectedSection;
import com.spark.words.model.UserChange;
import com.spark.words.model.UserInfo;

import java.util.List;

public interface UserContract {
    interface View extends BaseView {

        void showError(String errorMsg);

        void uploadSucc();

        void sectionSuccess(List<SelectedSection> selectedSections);

        void logOutSuccess();

        void iconSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void upLoadImg(String objectKey, String uploadFilePath);

        abstract void updateUserInfo(UserInfo userInfo, UserChange change);

        abstract void loadSection();

        abstract void logOut();
    }

}

/*
 * Pairs the home view with its presenter: the presenter fetches version info and templates, and
 * the view receives an error text, the version or the template-load result.
 */
package com.spark.words.ui.home;

import android.content.Context;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.VersionCode;

/**
 * 主页契约
 */

public interface HomeContract {

    interface View extends BaseView {

        void showError(String msg);

        void showVerCode(VersionCode code);

        void loadModelSuccess();
    }


    abstract class Presenter extends BasePresenter<View> {

        abstract void getVersionCode();

        abstract void loadHttpModel(Context context);
    }
}

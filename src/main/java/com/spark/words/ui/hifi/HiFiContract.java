/*
 * Pairs a view that receives the loaded category tree or an error message with a presenter that
 * has one load request.
 */
package com.spark.words.ui.hifi;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.TreeList;

import java.util.List;

public interface HiFiContract {
    interface View extends BaseView {
        void loadSuccess(List<TreeList> treeLists);

        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadTreeList();
    }
}

/*
 * Pairs the hot-word view callbacks with the presenter that loads them. loadHotWords takes the
 * offset the fragment advances, and results come back through dataSuccess or dataError.
 */
package com.spark.words.ui.inquire;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.HotWords;

import java.util.List;

public interface InquireContract {

    interface View extends BaseView {

        void dataError(String msg);

        void dataSuccess(List<HotWords> dataArr);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void loadHotWords(int count);

        abstract void reLoad();
    }

}

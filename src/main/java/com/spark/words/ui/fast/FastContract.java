package com.spark.words.ui.fast;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.ReciteWords;

import java.util.List;

/**
 * Defines the timed study screen's contract: the presenter loads a group of words for a category
 * id and records studied word ids, and the view receives the list or an error.
 */
public interface FastContract {
    interface View extends BaseView {
        void loadSuccess(List<ReciteWords> words);

        /**
         * @param msg 错误信息
         */
        void showError(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void loadWords(String id);

        abstract void addStudy(String studyId);

    }
}

/*
 * Pairs the morning review screen with its presenter: the view receives loaded words or an error
 * text, and the presenter loads a category's words and records study progress for a word id.
 */
package com.spark.words.ui.morning;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.ReciteWords;

import java.util.List;

public interface MorningContract {
    interface View extends BaseView{
        void loadSuccess(List<ReciteWords> words);

        void showError(String format);
    }

    abstract class Presenter extends BasePresenter<MorningContract.View>{
        abstract void loadWords(String categoriesId);

        abstract void addStudy(String id, String number);
    }
}

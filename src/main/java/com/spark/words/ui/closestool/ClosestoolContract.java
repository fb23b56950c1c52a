package com.spark.words.ui.closestool;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.ReciteWords;

import java.util.List;

/**
 * Ties the word list screen to its presenter.
 */
public interface ClosestoolContract {

    interface View extends BaseView {

        void showError(String msg);

        void loadSuccess(List<ReciteWords> words);

        /**
         * isColl is true when the word was added to the word book, false when it was removed.
         */
        void coll(boolean isColl,int position);

        void sortSuccess(List<ReciteWords> words);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadWords(String categoriesId);

        /**
         * isColl is true to add the word with this id, false to remove it. The position is passed back
         * to the view unchanged.
         */
        abstract void coll(boolean isColl, String id,int position);

        abstract void sort();
        /**
         * The value is sent as a string, e.g. "-0.5" when a word is opened or added.
         */
        abstract void addStudy(String wordId, String value);


    }
}

/*
 * Defines both sides of the word-list screen. The view receives loaded or reordered words, errors,
 * and each row's book-change result. The presenter loads by category, changes a word's book status
 * and toggles the order.
 */
package com.spark.words.ui.hifidetail;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.WordList;

import java.util.List;

public interface HiFiDetailContract {
    interface View extends BaseView {

        void loadSuccess(List<WordList> data);

        void showError(String msg);

        void coll(boolean isColl, int position);

        void sortSuccess(List<WordList> totalList);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void loadWords(String categoryId);


        abstract void coll(boolean isColl, String id, int position);

        abstract void sort();
    }
}

/*
 * Defines the recite screen's view and presenter pair: the presenter fetches level categories,
 * task counts and study progress for a category id, and the view receives each result or an error
 * message.
 */
package com.spark.words.ui.recite;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.WordLevel;

import java.util.List;

public interface ReciteContract {
    interface View extends BaseView {
        void showError(String msg);

        void showCategories(List<WordLevel> levels);

        void showTaskData(String num, String total);

        void showStudyProgress(String rate, int total);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadCategories();

        abstract void loadTaskData(String categoriesId);

        abstract void loadStudyProgress(String categoriesId);
    }

}

/*
 * Defines both sides of the history screen. The presenter takes requests to load, sort, page and
 * reset word lists and to fetch level categories. It answers through view callbacks that keep
 * first-page, sorted and paged results and their errors apart.
 */
package com.spark.words.ui.history;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.HistoryDataBean;
import com.spark.words.model.WordLevel;

import java.util.List;

public interface HistoryContract {

    interface View extends BaseView {

        void loadSuccess(List<HistoryDataBean> words);

        void showError(String msg, boolean isMore);

        void sortSuccess(List<HistoryDataBean> words);

        void loadMoreSuccess(List<HistoryDataBean> words);

        void loadMoreError();

        void showCategories(List<WordLevel> levels);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void loadWords(String levelId);

        abstract void sort();

        abstract void loadMore();

        abstract void loadCategories();

        abstract void reSet();
    }
}

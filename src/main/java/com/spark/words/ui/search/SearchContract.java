/*
 * Links the search screen to its presenter. The view receives history, search results, errors and
 * the outcomes of deleting and saving. The presenter loads history, queries words, clears history
 * and records a chosen word; its methods are package-private.
 */
package com.spark.words.ui.search;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.HotWords;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {

        void showHistoryData(List<HotWords> hotWordsList);

        void showSearchData(List<HotWords> hotWordsList);

        void showError(String msg);

        void deleteSuccessful();

        void saveSuccessful(List<HotWords> hotWordsList);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadHistoryData();
        abstract void loadSearchData(String content);
        abstract void deleteHistory();
        abstract void saveSelectItem(HotWords hotWordsBean);
    }
}

/*
 * Declares how the article list screen and its presenter talk: the presenter takes loadArticleList
 * for the first page and loadMore for later pages, and answers through the View callbacks.
 */
package com.spark.words.ui.articlelist;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.NightList;

import java.util.List;

public interface ArticleListContract {
    interface View extends BaseView {

        void showError(String msg, boolean isMore);

        void showArticleList(List<NightList> articlesNights);

        void loadMoreSuccess(List<NightList> articlesNights);

        void loadMoreError();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadArticleList(String categoriesId);
        abstract void loadMore();

    }
}

/*
 * Pairs the article screen's callbacks with the presenter operations that feed them: loading
 * articles and checks, fetching a tapped word and toggling its collection. Results return through
 * articleData, detectData, detailData, coll or showError.
 */
package com.spark.words.ui.article;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.ArticlesDetect;
import com.spark.words.model.ArticlesNight;
import com.spark.words.model.ReciteWords;

public interface ArticleContract {
    interface View extends BaseView {

        void articleData(ArticlesNight articlesNight);

        void detectData(ArticlesDetect articlesDetect);

        void showError(String msg);

        void coll(boolean isColl);

        void detailData(ReciteWords detail);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadArticle(String categoriesId);

        abstract void getArticlesDetect(String id);

        abstract void coll(boolean isColl, String id);

        abstract void loadArticleDetail(String labelId);

        abstract void loadNightArticle(String nightReadingArticleId);
    }
}

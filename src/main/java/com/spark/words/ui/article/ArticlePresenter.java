/*
 * Fetches article data from the API and hands each result or formatted error to the view. Each of
 * the three load calls adds its subscription to mCompositeSubscription and replaces the cached
 * word list with the response's words. loadArticleDetail reads only that cache, so it finds a word
 * only after one of those loads has succeeded.
 */
package com.spark.words.ui.article;

import com.app.annotation.aspect.Login;
import com.lanlaza.ApiFactory;
import com.google.gson.Gson;
import com.spark.words.api.Api;
import com.spark.words.model.JsBean;
import com.spark.words.model.ReciteWords;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 文章模块
 */

public class ArticlePresenter extends ArticleContract.Presenter{
    /**
     * Word list of the most recently loaded article or detect result, cleared and refilled on each
     * successful load.
     */
    private List<ReciteWords> wordDetails = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    public void onAttached() {
    }

    @Override
    void loadArticle(String id) {
        mCompositeSubscription.add(ApiFactory.getArticlesNight(Api.getHeader(),id).subscribe(articlesNight -> {
            mView.articleData(articlesNight);
            wordDetails.clear();
            wordDetails.addAll(articlesNight.getWordList());
        },throwable -> mView.showError(ErrorFormat.format(throwable))));
    }

    @Override
    void loadArticleDetail(String id) {
        for (ReciteWords item : wordDetails){
            // The id argument is JSON text; its id field is compared with each cached word's id,
            // and only the first match reaches the view; with no match or an empty cache the view
            // is not called.
            if (gson.fromJson(id,JsBean.class).getId().equals(item.getId())){
                mView.detailData(item);
                break;
            }
        }
    }

    @Override
    @Login
    void coll(boolean isColl,String id){
        // True adds the word through joinWords and false removes it through delWords; the view
        // receives the same flag only after the request succeeds.
        if (isColl){
            mCompositeSubscription.add(ApiFactory.joinWords(Api.getHeader(),id).subscribe(responseBody -> {
                mView.coll(isColl);
            },throwable -> mView.showError(ErrorFormat.format(throwable))));
        }else {
            mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(),id).subscribe(responseBody -> {
                mView.coll(isColl);
            },throwable -> mView.showError(ErrorFormat.format(throwable))));
        }
    }

    @Override
    void loadNightArticle(String id) {
        mCompositeSubscription.add(ApiFactory.getArticlesNightDetail(Api.getHeader(),id).subscribe(articlesNight -> {
            wordDetails.clear();
            wordDetails.addAll(articlesNight.getWordList());
            mView.articleData(articlesNight);
        },throwable -> mView.showError(ErrorFormat.format(throwable))));
    }

    @Override
    void getArticlesDetect(String id) {
        mCompositeSubscription.add(ApiFactory.getArticlesDetect(Api.getHeader(),id).subscribe(articlesDetect -> {
            mView.detectData(articlesDetect);
            wordDetails.clear();
            wordDetails.addAll(articlesDetect.getWordList());
        },throwable -> mView.showError(ErrorFormat.format(throwable))));
    }
}

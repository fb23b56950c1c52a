/*
 * Fetches a category's articles page by page and tells the view whether each result is a first
 * page or a further page. The offset sent to the API is the number of items received so far in
 * totalList. The total from the latest response decides in loadMore whether another request is
 * made. moreId switches from "0" to the category id after the first request, which sends later
 * replies and errors down the load-more path; onDetached resets all three fields.
 */
package com.spark.words.ui.articlelist;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.ArticleList;
import com.spark.words.model.NightList;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ArticleListPresenter extends ArticleListContract.Presenter {
    private List<NightList> totalList = new ArrayList<>();
    /**
     * Item count reported by the latest response; it stays 0 until one arrives, so a loadMore
     * before then reports the end (0 < 0 is false).
     */
    private int total;
    // "0" until the first page was requested; afterwards holds the id used for further pages
    private String moreId = "0";


    @Override
    void loadArticleList(String categoriesId) {
        // Example: after a first page of 10 items, the next request sends offset "10".
        mCompositeSubscription.add(ApiFactory.getNightList(Api.getHeader(), categoriesId, totalList.size() + "")
                .subscribe(new Action1<ArticleList>() {
                    @Override
                    public void call(ArticleList articleList) {
                        total = articleList.getTotal();
                        totalList.addAll(articleList.getData());
                        if (moreId.equals("0")) {
                            mView.showArticleList(articleList.getData());
                        } else {
                            mView.loadMoreSuccess(articleList.getData());

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (moreId.equals("0")) {
                            mView.showError(ErrorFormat.format(throwable), false);

                        } else {
                            mView.showError(ErrorFormat.format(throwable), true);

                        }

                    }
                }));
        if (moreId.equals("0")) {
            moreId = categoriesId;
        }
    }

    @Override
    void loadMore() {
        if (totalList.size() < total) {
            loadArticleList(moreId);
        } else {
            mView.loadMoreError();
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        moreId = "0";
        total = 0;
        totalList.clear();
    }

    @Override
    public void onAttached() {

    }
}

/*
 * Shows a paged list of articles for the category id passed in as an extra, and opens one in the
 * article screen when it is tapped. initView builds the adapter over totalList, wires up the
 * recycler view and then asks the presenter for the first page. The presenter answers through the
 * View callbacks: showArticleList replaces the list, loadMoreSuccess appends a page, and showError
 * or loadMoreError end a load-more attempt. Scrolling to the end fires the adapter's load-more
 * listener, which waits one second before calling the presenter's loadMore.
 */
package com.spark.words.ui.articlelist;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.annotation.apt.Extra;
import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityArticleListBinding;
import com.spark.words.model.NightList;
import com.spark.words.ui.articlelist.adapter.ArticleAdapter;
import com.spark.words.widget.MyLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleListActivity extends BaseActivity<ArticleListPresenter, ActivityArticleListBinding> implements ArticleListContract.View {

    /**
     * Read from the launching intent's "categoriesId" extra; initData sends it to the presenter
     * and every item click forwards it.
     */
    @Extra("categoriesId")
    public String categoriesId;

    private ArticleAdapter mAdapter;
    /**
     * The adapter is built on this same instance, so showArticleList refills it in place and click
     * positions index straight into it.
     */
    private List<NightList> totalList = new ArrayList<>();
    /**
     * Reused across clicks; each click overwrites the same three keys before the map is wrapped in
     * IntentData.
     */
    private HashMap<String,Object>data=new HashMap<>();

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this,"articleList");
        return R.layout.activity_article_list;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivArticleLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ArticleAdapter(R.layout.item_article, totalList);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting with a 1000 ms delay holds the load-more footer for a second before
                // loadMore either fetches the next page or reports the end.
                mViewBinding.rvArticleLContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadMore();
                    }
                }, 1000);
            }
        });
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mViewBinding.rvArticleLContent.setHasFixedSize(true);
        mViewBinding.rvArticleLContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvArticleLContent.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvArticleLContent.setAdapter(mAdapter);

        mViewBinding.rvArticleLContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                data.put("categoriesId",categoriesId);
                // The article id comes from the clicked item in totalList, the list the adapter
                // shows.
                data.put("nightReadingArticleId",totalList.get(position).getId());
                data.put("type","0");
                TRouter.go("article",new IntentData(data).build());
            }
        });


        initData();
    }

    private void initData() {
        mPresenter.loadArticleList(categoriesId);
    }


    @Override
    public void showError(String msg, boolean isMore) {
        ToastUtil.show(msg);
        if (isMore) {
            // Only a failed load-more puts the footer in its failed state; a failed first load
            // just shows the toast.
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void showArticleList(List<NightList> articlesNights) {
        // Clears and refills the adapter's own list, then does a full notify, so a first page
        // replaces whatever was shown.
        totalList.clear();
        totalList.addAll(articlesNights);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadMoreSuccess(List<NightList> articlesNights) {
        // addData appends the page to the shared list; loadMoreComplete ends this load-more round
        // so the listener can fire again.
        mAdapter.addData(articlesNights);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreError() {
        // Called when the presenter has nothing left to load; loadMoreEnd marks the list as
        // finished so no more load-more requests are made.
        mAdapter.loadMoreEnd();
    }
}

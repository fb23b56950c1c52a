/*
 * Pages through the search history for one id, keeping every loaded item in totalList and the
 * server's total count, and lets the view switch between load order and a name-sorted copy.
 * loadWords fetches from offset totalList.size(), so each call asks for the next page, and
 * loadMore repeats it with the last id until totalList reaches total. The isMore flag picks
 * whether the view gets loadSuccess or loadMoreSuccess, and isSort tracks which order sort shows
 * next. reSet and onDetached clear the paging state so a new id starts again from offset zero.
 */
package com.spark.words.ui.history;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.HistoryDataBean;
import com.spark.words.model.SearchHistory;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史数据 P层
 */

public class HistoryPresenter extends HistoryContract.Presenter {

    /**
     * Id of the last loadWords call, reused by loadMore; starts as "0".
     */
    private String moreId;
    /**
     * Item count reported by the server; loadMore stops fetching once totalList holds this many.
     */
    private int total;
    /**
     * Name-sorted copy of totalList, created lazily by sortData and emptied whenever the data
     * changes so the next sort rebuilds it.
     */
    private List<HistoryDataBean> sortList;
    private List<HistoryDataBean> totalList;
    /**
     * True when the next sort call should show the sorted list, false when it should restore load
     * order.
     */
    private boolean isSort = true;

    private boolean isMore;

    public HistoryPresenter() {
        totalList=new ArrayList<>();
        moreId = "0";
        isMore=false;
    }

    @Override
    public void onAttached() {

    }

    @Override
    void loadCategories() {
        mCompositeSubscription.add(ApiFactory.getWordLevel(Api.getHeader())
                .subscribe(wordLevels -> mView.showCategories(wordLevels),
                        e -> mView.showError(ErrorFormat.format(e),false)));
    }

    @Override
    void reSet() {
        total=0;
        totalList.clear();
        if(sortList!=null){
            sortList.clear();
        }
        isSort=true;
        isMore=false;
    }

    @Override
    void loadWords(String id) {
        moreId=id;
        // The offset is the number of items already held, e.g. after two pages of 20 the request
        // asks from "40".
        mCompositeSubscription.add(ApiFactory.getSearchHistoryList(Api.getHeader(), id,totalList.size()+"")
                .subscribe(searchHistory -> {
                    total=searchHistory.getTotal();
                    totalList.addAll(searchHistory.getData());
                    // A sort made while this page was on its way is rebuilt with it on the next sort.
                    if (sortList != null) {
                        sortList.clear();
                    }
                    if(!isMore){
                        mView.loadSuccess(searchHistory.getData());
                    }else {
                        mView.loadMoreSuccess(searchHistory.getData());
                    }
                        }
                        , e -> mView.showError(ErrorFormat.format(e),isMore)));
    }

    @Override
    void sort() {
        if(isSort){
            // An empty sortList means no sort was made yet or the data changed, so it is rebuilt;
            // otherwise the cached copy is reused.
            if(sortList==null||sortList.size()==0){
                mView.sortSuccess(sortData());
            }else {
                mView.sortSuccess(sortList);
            }
          isSort=false;
        }else {
            mView.sortSuccess(totalList);
            isSort=true;
        }
    }

    @Override
    void loadMore() {
        // With total 45 and 40 items loaded another page is fetched; at 45 of 45 the view gets
        // loadMoreError instead.
        if(totalList.size()<total){
            loadWords(moreId);
            if (this.sortList != null) {
                this.sortList.clear();
            }
        }else {
            mView.loadMoreError();
        }
        isMore=true;

    }

    private List<HistoryDataBean> sortData() {
        if(sortList==null) {
            sortList=new ArrayList<>();
        }
        // Appends rather than replaces, so this only yields one copy of each item while sortList
        // starts empty, as sort ensures.
        sortList.addAll(totalList);
        // String.compareTo orders by char code, so names starting in upper case come before
        // lower-case ones, e.g. "Zoo" before "apple".
        Collections.sort(sortList, (a, b) -> a.getName()
                .compareTo(b.getName()));
        return sortList;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Unlike reSet, this also returns moreId to "0".
        moreId = "0";
        total = 0;
        totalList.clear();
        if (sortList != null) {
            sortList.clear();
        }
        isSort = true;
        isMore=false;

    }
}

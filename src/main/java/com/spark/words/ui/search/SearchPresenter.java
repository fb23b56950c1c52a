/*
 * Backs the search screen with a remote word search and two stored histories, chosen by whether
 * SpUtil.getTheme() is 0. loadHistoryData and loadSearchData both fill the same totalList before
 * handing it to the view. saveSelectItem adds a chosen word to the stored history and, when
 * SpUtil.getUser() is not null, also sends it to the server. deleteHistory resets the stored
 * history for the current theme value.
 */
package com.spark.words.ui.search;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.model.HistorySearch;
import com.spark.words.model.HotWords;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends SearchContract.Presenter {

    /**
     * 数据源集合
     */
    private List<HotWords> totalList = new ArrayList<>();

    @Override
    public void onAttached() {

    }

    @Override
    void loadHistoryData() {
        totalList.clear();
        HistorySearch historySearch;
        if (SpUtil.getTheme() == 0){
            historySearch = SpUtil.getHistory();
        }else {
            historySearch = SpUtil.getHistory1();
        }
        if (historySearch != null && historySearch.getHotWordsList() != null) {
            if (SpUtil.getTheme() == 0){
                totalList.addAll(SpUtil.getHistory().getHotWordsList());
            }else {
                totalList.addAll(SpUtil.getHistory1().getHotWordsList());
            }
            // 末尾追加清空历史的条目
            totalList.add(new HotWords(2));
        }
        // The clear entry is appended only when stored history exists, so with no history the view
        // receives an empty list.
        mView.showHistoryData(totalList);
    }

    @Override
    void loadSearchData(String content) {
        // Empty text sends no request; the activity also skips empty text before calling.
        if (!"".equals(content)){
            mCompositeSubscription.add(ApiFactory.getSearchWords(Api.getHeader(), content)
                    .subscribe(listEntity -> {
                        totalList.clear();
                        totalList.addAll(listEntity);
                        mView.showSearchData(totalList);
                    }, throwable -> mView.showError(ErrorFormat.format(throwable))));
        }
    }

    @Override
    void deleteHistory() {
        if (SpUtil.getTheme() == 0){
            // Each theme value has its own stored history, and only the current one is reset.
            SpUtil.setHistory(new HistorySearch());
        }else {
            SpUtil.setHistory1(new HistorySearch());
        }

        mView.deleteSuccessful();
    }

    @Override
    void saveSelectItem(HotWords hotWordsBean) {
        HistorySearch historySearch;
        if (SpUtil.getTheme() == 0){
            historySearch = SpUtil.getHistory();
        }else {
            historySearch = SpUtil.getHistory1();
        }
        if (historySearch != null && historySearch.getHotWordsList() != null) {
            boolean isSave = false;
            for (HotWords bean : historySearch.getHotWordsList()) {
                // Ids are compared, so with stored ids 5 and 7, selecting 7 leaves the list
                // unchanged, while selecting 9 appends it to give 5, 7, 9.
                if (bean.getId().equals(hotWordsBean.getId())) {
                    isSave = true;
                }
            }
            if (!isSave) {
                historySearch.getHotWordsList().add(hotWordsBean);
            }
        } else {
            // With no stored history or no list, a new history holding only this word is created.
            historySearch = new HistorySearch();
            List<HotWords> data = new ArrayList<>();
            data.add(hotWordsBean);
            historySearch.setHotWordsList(data);
        }
        if (SpUtil.getTheme() == 0){
            SpUtil.setHistory(historySearch);
        }else {
            SpUtil.setHistory1(historySearch);
        }
        // The local history is already saved above, so the server call adds to it only when a user
        // is stored; on success the view receives the stored list read again at that moment.
        if (SpUtil.getUser() != null) {
            mCompositeSubscription.add(ApiFactory.saveSearchHistory(Api.getHeader(), hotWordsBean.getId())
                    .subscribe(res -> mView.saveSuccessful((SpUtil.getTheme() == 0
                                    ? SpUtil.getHistory() : SpUtil.getHistory1()).getHotWordsList()),
                            throwable -> mView.showError(ErrorFormat.format(throwable))));
        }
    }
}

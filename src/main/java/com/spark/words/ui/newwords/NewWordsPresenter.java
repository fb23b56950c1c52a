/*
 * Presenter for a paged list of new words: it loads word categories, fetches pages of words and
 * appends them to totalList, toggles between server order and a name-sorted copy, and adds or
 * deletes words through the API. sortList caches the sorted copy and is cleared whenever totalList
 * changes, so the next sort rebuilds it from the current words. isMore decides whether a page goes
 * to loadSuccess or loadMoreSuccess, and isSort decides which order sort shows next. reSet and
 * onDetached clear the loaded words and flags so paging starts again from offset zero.
 */
package com.spark.words.ui.newwords;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.DataBean;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewWordsPresenter extends NewWordsContract.Presenter {
    /**
     * Null until the first sort; an empty list means the sorted copy must be rebuilt.
     */
    private List<DataBean> sortList;//排序词库
    //新生词filter请求参数
    private String moreId;//更多id
    /**
     * Word count reported by the server, compared with totalList's size to decide whether another
     * page exists.
     */
    private int total;
    private List<DataBean> totalList;//原始词库
    private boolean isSort;//是否排序
    private boolean isMore;//是否加载更多

    public NewWordsPresenter() {
        totalList = new ArrayList<>();
        moreId = "0";
        isSort = true;
        isMore = false;
    }

    @Override
    public void onAttached() {
    }

    /**
     * 加载词库分类
     */
    @Override
    void loadCategories() {
        mCompositeSubscription.add(ApiFactory.getWordLevel(Api.getHeader())
                .subscribe(categories -> mView.showCategories(categories),
                        throwable -> mView.showError(ErrorFormat.format(throwable), false)));
    }

    /**
     * 收藏该单词
     *
     * @param isColl   是否收藏
     * @param id       单词id
     * @param position 哪个item'更新
     */
    @Override
    void coll(boolean isColl, String id, int position) {
        // true sends joinWords, false sends delWords; both echo the same flag and position back so
        // the view updates only that row.
        if (isColl) {
            mCompositeSubscription.add(ApiFactory.joinWords(Api.getHeader(), id)
                    .subscribe(joinWords -> mView.coll(isColl, position),
                            throwable -> mView.showError(ErrorFormat.format(throwable), false)));
        } else {
            mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(), id)
                    .subscribe(delWords -> mView.coll(isColl, position),
                            throwable -> mView.showError(ErrorFormat.format(throwable), false)));
        }
    }

    @Override
    void reSet() {
        total = 0;
        totalList.clear();
        if (sortList != null)
            sortList.clear();
        isSort = true;
        isMore = false;
    }

    /**
     * 加载元素
     */
    @Override
    void loadWords(String id) {
        moreId = id;
        // The offset is the number of words already held, e.g. with 20 loaded the request asks
        // from "20".
        mCompositeSubscription.add(ApiFactory.getNewWords(Api.getHeader(), totalList.size() + "", id)
                .subscribe(newWords -> {
                    total = newWords.getTotal();
                    totalList.addAll(newWords.getData());
                    // A sort made while this page was on its way is rebuilt with it on the next sort.
                    if (sortList != null)
                        sortList.clear();
                    // Only loadMore sets isMore, so pages fetched before it was ever called are
                    // delivered as a first load.
                    if (!isMore) {
                        mView.loadSuccess(newWords.getData());
                    } else {
                        mView.loadMoreSuccess(newWords.getData());
                    }
                }, throwable -> mView.showError(ErrorFormat.format(throwable), isMore)));
    }

    /**
     * 排序
     */
    @Override
    void sort() {
        if (isSort) {
            // The cached sorted copy is reused unless a load, delete or reset emptied it.
            if (sortList == null || sortList.size() == 0) {
                mView.sortSuccess(sortData());
            } else {
                mView.sortSuccess(sortList);
            }
            isSort = false;
        } else {
            mView.sortSuccess(totalList);
            isSort = true;
        }

    }

    /**
     * 删除元素
     */
    @Override
    void delItem(String id, int position) {
        // Deletion on the server also uncollects the word; the row is removed in the view only
        // after the call succeeds.
        mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(), id)
                .subscribe(delWords -> {
                            // The word leaves the loaded pages and the total too, so a sort toggle
                            // can't bring it back and the next page's offset matches the server.
                            for (DataBean bean : totalList) {
                                if (id.equals(bean.getId())) {
                                    totalList.remove(bean);
                                    total--;
                                    break;
                                }
                            }
                            if (sortList != null)
                                sortList.clear();
                            mView.delItemSuccess(position);
                        },
                        throwable -> mView.showError(ErrorFormat.format(throwable), false)));
    }

    /**
     * 加载更多
     */
    @Override
    void loadMore() {
        // E.g. 20 loaded of 35 asks for the next page; at 35 of 35 the view is told there is no
        // more.
        if (totalList.size() < total) {
            if (sortList != null)
                sortList.clear();
            loadWords(moreId);
        } else {
            mView.loadMoreError();
        }
        // Stays true until reSet or onDetached, so later pages and errors are reported as
        // load-more.
        isMore = true;
    }

    /**
     * 对所有元素正排序
     */
    private List<DataBean> sortData() {
        // sortData appends to sortList, so it relies on sort calling it only when the list is null
        // or empty.
        if (sortList == null) {
            sortList = new ArrayList<>();
        }
        sortList.addAll(totalList);
        // Ascending by name; words with equal names keep their loaded order because the sort is
        // stable.
        Collections.sort(sortList, (a, b) -> a.getName().compareTo(b.getName()));
        return sortList;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Unlike reSet, detaching also returns the category id to "0".
        moreId = "0";
        total = 0;
        totalList.clear();
        if (sortList != null)
            sortList.clear();
        isSort = true;
        isMore = false;
    }
}

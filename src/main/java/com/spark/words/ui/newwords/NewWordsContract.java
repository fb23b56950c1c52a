/*
 * Pairs the word-list screen with its presenter: the Presenter declares the requests (categories,
 * words by category, sort, reset, delete, next page, collect flag), and View receives each result
 * or error. A call such as coll or delItem carries the row position so the answer can update that
 * row.
 */
package com.spark.words.ui.newwords;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.DataBean;
import com.spark.words.model.WordLevel;

import java.util.List;

public interface NewWordsContract {
    interface View extends BaseView {
        void loadSuccess(List<DataBean> list);

        void sortSuccess(List<DataBean> list);

        void delItemSuccess(int position);

        void loadMoreSuccess(List<DataBean> list);

        void loadMoreError();

        void showCategories(List<WordLevel> list);

        void showError(String msg, boolean isLoadMore);

        /**
         * isColl is the new state the view writes into the row at position.
         */
        void coll(boolean isColl, int position);

    }

    abstract class Presenter extends BasePresenter<View> {
        //加载分类
        abstract void loadCategories();

        //加载单词
        abstract void loadWords(String categoryId);

        //排序
        abstract void sort();

        /**
         * The view calls this before each filter change, ahead of loadWords.
         */
        abstract void reSet();

        //删除单词
        abstract void delItem(String wsId, int position);

        //加载更多
        abstract void loadMore();

        //收藏
        abstract void coll(boolean isColl, String id, int position);

    }
}

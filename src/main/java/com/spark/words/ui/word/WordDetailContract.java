package com.spark.words.ui.word;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.WordDetail;

/**
 * Pairs the word detail screen with its presenter.
 */
public interface WordDetailContract {

    interface View extends BaseView{

        void showWordDetail(WordDetail word);

        void coll(boolean isColl);

        void showError(String msg);
    }
    
    abstract class Presenter extends BasePresenter<View>{

         abstract void loadWordDetail(String wordId);

        /**
         * isColl is the requested collected state; id is the word's server id.
         */
        abstract void coll(boolean isColl, String id);
    }
}

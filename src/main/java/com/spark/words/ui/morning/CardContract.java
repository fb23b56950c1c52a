/*
 * Pairs a view that shows a word's collected state and errors with a presenter that toggles
 * collection and records study progress by word sid.
 */
package com.spark.words.ui.morning;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;

public interface CardContract {

    interface View extends BaseView{
        void coll(boolean coll);
        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void coll(boolean coll, String wordSid);

        abstract void addStudy(String wordSid, String proficiency);
    }
}

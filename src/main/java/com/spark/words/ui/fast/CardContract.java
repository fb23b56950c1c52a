/*
 * Defines the card screen's contract: the view shows errors and receives the saved-word result,
 * and the presenter sends a new saved state with a word id.
 */
package com.spark.words.ui.fast;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;

public interface CardContract {

    interface FragmentView extends BaseView {
        /**
         * @param msg 错误信息
         */
        void showError(String msg);

        void coll(boolean isColl);
    }

    abstract class FragmentPresenter extends BasePresenter<FragmentView> {

        abstract void coll(boolean isColl, String id);

    }
}

/*
 * Pairs the offline screen's view type with its presenter base; neither adds members.
 */
package com.spark.words.ui.offline;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;

public interface OffLineContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {}
}

/*
 * Declares the mine screen's view and presenter types, with no added members.
 */
package com.spark.words.ui.mine;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;

public interface MineContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {


    }
}

/*
 * Presenter for the mine screen. Its onAttached does nothing.
 */
package com.spark.words.ui.mine;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void onAttached() {

    }

}

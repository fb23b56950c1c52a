/*
 * Presenter for the offline screen; its attach hook does no work.
 */
package com.spark.words.ui.offline;

public class OffLinePresenter extends OffLineContract.Presenter {
    @Override
    public void onAttached() {

    }
}

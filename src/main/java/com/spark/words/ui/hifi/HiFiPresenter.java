/*
 * Fetches the category tree with the API header and passes either the list or a formatted error
 * message to the view. The subscription is held in the presenter's composite.
 */
package com.spark.words.ui.hifi;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.widget.ErrorFormat;

public class HiFiPresenter extends HiFiContract.Presenter {
    @Override
    public void onAttached() {

    }

    @Override
    void loadTreeList() {
        mCompositeSubscription.add(
                ApiFactory.getTreeList(Api.getHeader())
                        .subscribe(treeLists -> mView.loadSuccess(treeLists), e -> mView.showError(ErrorFormat.format(e))));
    }
}

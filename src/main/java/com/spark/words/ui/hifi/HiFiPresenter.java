package com.spark.words.ui.hifi;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.TreeList;
import com.spark.words.widget.ErrorFormat;

import java.util.List;

public class HiFiPresenter extends HiFiContract.Presenter {
    @Override
    public void onAttached() {

    }

    /**
     * The subscription is added to the composite so it can be released together with the
     * presenter.
     */
    @Override
    void loadTreeList() {
        // The result is cast unchecked to List<TreeList>; a different payload fails only when
        // elements are read.
        mCompositeSubscription.add(
                ApiFactory.getTreeList(Api.getHeader())
                        .subscribe(o -> mView.loadSuccess((List<TreeList>) o), e -> mView.showError(ErrorFormat.format(e))));
    }
}

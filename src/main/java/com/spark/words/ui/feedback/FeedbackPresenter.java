/*
 * Presenter that posts a Suggest to the feedback endpoint and tracks the request in
 * mCompositeSubscription. On success it calls the view's uploadSuccess; on failure it shows the
 * message from ErrorFormat.
 */
package com.spark.words.ui.feedback;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.Suggest;
import com.spark.words.widget.ErrorFormat;

public class FeedbackPresenter extends FeedbackContract.Presenter {
    @Override
    public void onAttached() {

    }

    @Override
    void uploadFeedback(Suggest content) {
        mCompositeSubscription.add(ApiFactory.feedback(Api.getHeader(),content)
                .subscribe(responseBody -> {
                    mView.uploadSuccess();
                }, e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }
}

/*
 * Contract that pairs a feedback view, which reports upload success or an error message, with an
 * abstract presenter that uploads a Suggest.
 */
package com.spark.words.ui.feedback;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.Suggest;

public interface FeedbackContract {
    interface View extends BaseView {
        void uploadSuccess();

        void showError(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void uploadFeedback(Suggest content);

    }
}

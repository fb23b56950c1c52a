/*
 * Pairs the message screen's view callbacks with the presenter operations that trigger them: load
 * the first page, load more, delete by id.
 */
package com.spark.words.ui.message;

import com.spark.words.base.BasePresenter;
import com.spark.words.base.BaseView;
import com.spark.words.model.MessageDataBean;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView {
        /**
         * isMore marks an error from a load-more request, so the view can also fail paging.
         */
        void showError(String msg, boolean isMore);

        void showMessageList(List<MessageDataBean> messages);

        void loadMoreSuccess(List<MessageDataBean> messages);

        void loadMoreError();

        void delSuccess(int position);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void loadMessage();

        abstract void loadMore();

        abstract void delMessage(String id, int position);
    }
}

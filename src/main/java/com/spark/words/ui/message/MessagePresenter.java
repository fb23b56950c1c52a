package com.spark.words.ui.message;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.MessageDataBean;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every loaded message in totalList; its size is the offset sent for the next page, and
 * total is the count the server reports, less the messages deleted since.
 */
public class MessagePresenter extends MessageContract.Presenter {
    private List<MessageDataBean> totalList = new ArrayList<>();
    private int total;
    private boolean isMore = false;

    @Override
    public void onAttached() {

    }

    /**
     * 加载信息
     */
    @Override
    void loadMessage() {
        // The offset is how many messages are already held, so the first load after a reset asks
        // from 0.
        mCompositeSubscription.add(ApiFactory
                .getMessages(Api.getHeader(),totalList.size()+"")
                .subscribe(messageData -> {
                    total=messageData.getTotal();
                    totalList.addAll(messageData.getData());
                    // isMore decides whether the page is appended through loadMoreSuccess or shown
                    // as a fresh list through showMessageList.
                    if (isMore){
                        mView.loadMoreSuccess(messageData.getData());
                    }else {
                        mView.showMessageList(messageData.getData());
                    }
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable),isMore);
                }));
    }

    /**
     * 删除信息
     * @param id
     */
    @Override
    void delMessage(String id,int position) {
        mCompositeSubscription.add(ApiFactory
                .delMessage(Api.getHeader(),id)
                .subscribe(responseBody -> {
                    totalList.remove(position);
                    total--;
                    mView.delSuccess(position);
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable),false);
                }));
    }

    /**
     * 加载更多
     */
    @Override
    void loadMore() {
        // Set before the check so a failed or refused load is reported as a load-more failure.
        isMore = true;
        // Only fetches while fewer than total messages are held; with total still 0, nothing is
        // fetched.
        if (totalList.size()<total){
            loadMessage();
        }else {
            mView.loadMoreError();
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Resets paging so a later attach starts again from offset 0.
        isMore = false;
        total=0;
        totalList.clear();
    }
}

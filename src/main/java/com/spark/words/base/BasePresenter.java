/*
 * Holds the view reference and a subscription group for one screen. setView attaches, and
 * onDetached unsubscribes everything when the view is destroyed.
 */
package com.spark.words.base;

import com.spark.words.widget.MyCompositeSubscription;

public abstract class BasePresenter<V> {

    protected V mView;
    protected MyCompositeSubscription mCompositeSubscription = new MyCompositeSubscription();

    /**
     * 与View建立联系
     */
    public void setView(V view) {
        this.mView = view;
        onAttached();
        // If an earlier onDetached left the group unsubscribed, it is marked subscribed again so
        // the presenter can be reused.
        if (mCompositeSubscription.isUnsubscribed()) mCompositeSubscription.setSubscribed();
    }

    public abstract void onAttached();


    /**
     * 当View销毁的时候调用，取消所有订阅
     */
    public void onDetached() {
        mCompositeSubscription.unsubscribe();
    }
}

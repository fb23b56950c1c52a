package com.spark.words.widget;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;

/**
 * A composite of subscriptions that, unlike CompositeSubscription, can be used again after
 * unsubscribe() once setSubscribed() re-arms it.
 */
public class MyCompositeSubscription implements Subscription {

    private Set<Subscription> subscriptions = new HashSet<>();
    private volatile boolean unsubscribed;

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    public synchronized void setSubscribed() {
        unsubscribed = false;
    }

    /**
     * While unsubscribed, an added subscription is unsubscribed at once.
     */
    public void add(Subscription subscription) {
        // A subscription that has already ended is not kept.
        if (subscription.isUnsubscribed()) return;
        // Checked under the lock so a concurrent unsubscribe() cannot miss one added now;
        // unsubscribing it happens outside the lock.
        synchronized (this) {
            if (!unsubscribed) {
                subscriptions.add(subscription);
                return;
            }
        }
        subscription.unsubscribe();
    }

    @Override
    public void unsubscribe() {
        Set<Subscription> old;
        // The set is swapped under the lock, so the callbacks run without the lock held and
        // setSubscribed() starts from an empty set.
        synchronized (this) {
            unsubscribed = true;
            old = subscriptions;
            subscriptions = new HashSet<>();
        }
        for (Subscription s : old) {
            s.unsubscribe();
        }
    }
}

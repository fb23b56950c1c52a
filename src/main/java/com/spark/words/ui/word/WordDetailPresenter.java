/*
 * Presenter for a word's detail screen that fetches the word's details and adds or removes the
 * word from the user's collection through ApiFactory calls. Results go to mView, and errors go
 * through ErrorFormat to mView.showError. Each request's subscription is added to the shared
 * mCompositeSubscription.
 */
package com.spark.words.ui.word;

import com.app.annotation.aspect.Login;
import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.widget.ErrorFormat;

public class WordDetailPresenter extends WordDetailContract.Presenter {

    // @Login sends the user to the login page when no token is stored
    @Override
    @Login
    void coll(boolean isColl, String id) {
        // A true flag sends joinWords and a false flag sends delWords. On success the same flag is
        // passed back to the view, so its collection icon matches the request that succeeded.
        if (isColl) {
            mCompositeSubscription.add(ApiFactory.joinWords(Api.getHeader(), id)
                    .subscribe(responseBody -> mView.coll(isColl), e -> mView.showError(ErrorFormat.format(e))));
        } else {
            mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(), id)
                    .subscribe(responseBody -> mView.coll(isColl), e -> mView.showError(ErrorFormat.format(e))));
        }
    }

    @Override
    void loadWordDetail(String wordId) {
        mCompositeSubscription.add(ApiFactory.loadWordDetail(Api.getHeader(), wordId, "0")
                .subscribe(wordDetail -> mView.showWordDetail(wordDetail), e -> mView.showError(ErrorFormat.format(e))));
    }

    @Override
    public void onAttached() {

    }
}

/*
 * Sends the card's network requests through ApiFactory and reports each result to the card view.
 * Every subscription is added to mCompositeSubscription.
 */
package com.spark.words.ui.morning;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.AddDegree;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

public class CardPresenter extends CardContract.Presenter {

    private List<String> study = new ArrayList<>();

    @Override
    public void onAttached() {
    }


    @Override
    void coll(boolean isColl, String id) {
        // A checked toggle adds the word with joinWords and an unchecked one removes it with
        // delWords. Both report the requested state on success and pass a formatted error on
        // failure.
        if (isColl) {
            mCompositeSubscription.add(ApiFactory.joinWords(Api.getHeader(), id)
                    .subscribe(s -> mView.coll(isColl),
                            e -> mView.showError(ErrorFormat.format(e))));
        } else {
            mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(), id)
                    .subscribe(s -> mView.coll(isColl),
                            e -> mView.showError(ErrorFormat.format(e))));
        }
    }

    @Override
    void addStudy(String id, String proficiency) {
        // The single list is cleared and refilled, so each request carries only this word's id.
        study.clear();
        study.add(id);
        mCompositeSubscription.add(ApiFactory.addDegree(Api.getHeader(), new AddDegree(proficiency, study))
                .subscribe(s -> {
                }, e -> mView.showError(ErrorFormat.format(e))));
    }
}

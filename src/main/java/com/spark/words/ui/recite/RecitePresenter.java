/*
 * Fetches the recite screen's data through ApiFactory with the shared request header and forwards
 * each result to the attached view. Every request is added to mCompositeSubscription, and every
 * failure is formatted by ErrorFormat and passed to showError.
 */
package com.spark.words.ui.recite;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.widget.ErrorFormat;

public class RecitePresenter extends ReciteContract.Presenter {

    @Override
    public void onAttached() {

    }

    @Override
    void loadCategories() {

        // Requests the level list and passes it to the view, which asks for the chosen level's task.
        mCompositeSubscription.add(ApiFactory.getWordLevel(Api.getHeader())
                .subscribe(levels -> {
                    mView.showCategories(levels);
                }, e -> {
                    mView.showError(ErrorFormat.format(e));

                }));
    }

    @Override
    void loadTaskData(String categoriesId) {
        mCompositeSubscription.add(ApiFactory.getStudyTotal(Api.getHeader(),
                categoriesId).subscribe(total -> {
                    // Prefixes the total with a slash so the view shows it as a denominator, e.g.
                    // a total of 300 becomes "/300".
                    mView.showTaskData(total.getStudyNum(), "/" + total.getTotal());
                },

                e -> {
                    mView.showError(ErrorFormat.format(e));
                }));
    }

    @Override
    void loadStudyProgress(String categoriesId) {
        mCompositeSubscription.add(ApiFactory.getStudyDay(Api.getHeader(),
                categoriesId).subscribe(rate -> {
                    // The same num reaches the view as text and as an int; parseInt throws
                    // NumberFormatException if it is not a decimal integer.
                    mView.showStudyProgress(rate.getNum(),Integer.parseInt(rate.getNum()));
                }, e -> {
                    mView.showError(ErrorFormat.format(e));

                }));
    }
}

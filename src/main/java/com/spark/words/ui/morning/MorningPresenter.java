/*
 * Sends the two network calls the review screen needs and routes their results back to the view.
 * loadWords fetches the words for a category, always passing "3" as the last argument, and hands
 * the list to loadSuccess. addStudy posts one word id with a number string. Both subscriptions go
 * into mCompositeSubscription, and any failure is formatted by ErrorFormat and shown by the view.
 */
package com.spark.words.ui.morning;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.AddDegree;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import rx.functions.Action1;

public class MorningPresenter extends MorningContract.Presenter {
    @Override
    public void onAttached(){
    }

    @Override
    void loadWords(String categoriesId) {
        mCompositeSubscription.add(
                ApiFactory.getReciteWords(Api.getHeader(),categoriesId,"3")
                .subscribe(
                        words -> mView.loadSuccess(words),
                        throwable -> mView.showError(ErrorFormat.format(throwable))
                ));
    }
    /**
     * Reused on each call: it is cleared and refilled, so each request carries a one-element list
     * holding only that call's id.
     */
    private List<String> study = new ArrayList<>();
    @Override
    void addStudy(String id,String number) {
        study.clear();
        study.add(id);
        mCompositeSubscription.add(
                ApiFactory.addDegree(Api.getHeader(),new AddDegree(number,study))
                        .subscribe(
                                new Action1<ResponseBody>() {
                                    @Override
                                    public void call(ResponseBody degreies) {
                                        // response is not needed
                                    }
                                }
                                , throwable -> {
                                    mView.showError(ErrorFormat.format(throwable));
                                }
                        ));
    }
}

/*
 * Presenter that toggles whether a word is collected: true calls joinWords, false calls delWords,
 * and the view gets coll with the same flag only after the request succeeds.
 */
package com.spark.words.ui.fast;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.widget.ErrorFormat;

public class FragmentPresenter extends CardContract.FragmentPresenter {
  @Override
  public void onAttached() {

  }

  @Override
  void coll(boolean isColl, String id) {
    // On failure coll is never called, so the view keeps its old state and only the error message
    // is shown.
    if (isColl) {
      mCompositeSubscription.add(ApiFactory.joinWords(Api.getHeader(), id)
          .subscribe(responseBody -> {
            mView.coll(isColl);
          }, e -> {
            mView.showError(ErrorFormat.format(e));
          }));
    } else {
      mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(), id)
          .subscribe(responseBody -> {
            mView.coll(isColl);
          }, e -> {
            mView.showError(ErrorFormat.format(e));
          }));
    }

  }
}

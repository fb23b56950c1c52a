/*
 * Presenter that loads words for an id into the view and sends a word id to the degree endpoint.
 * Both requests join mCompositeSubscription, and any failure shows an ErrorFormat message through
 * the view.
 */
package com.spark.words.ui.fast;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.AddDegree;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

public class FastPresenter extends FastContract.Presenter {
  @Override
  public void onAttached() {

  }

  private List<String> studyIds=new ArrayList<>();

  @Override
  void loadWords(String id) {
    mCompositeSubscription.add(ApiFactory.getReciteWords(Api.getHeader(), id, "1")
        .subscribe(words -> {
          mView.loadSuccess(words);
        }, e -> {
          mView.showError(ErrorFormat.format(e));
        }));
  }

  @Override
  void addStudy(String id) {
    // Clearing first means the shared list holds exactly this one id for the request.
    studyIds.clear();
    studyIds.add(id);
    mCompositeSubscription.add(ApiFactory.addDegree(Api.getHeader(),
        new AddDegree("0.5", studyIds))
        .subscribe(responseBody -> {

        }, e -> {
          mView.showError(ErrorFormat.format(e));
        }));
  }
}

package com.spark.words.ui.fast;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.AddDegree;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads words to recite and records study progress for a single word id.
 */
public class FastPresenter extends FastContract.Presenter {
  @Override
  public void onAttached() {

  }

  private List<String> totalList=new ArrayList<>();

  @Override
  void loadWords(String id) {
    mCompositeSubscription.add(ApiFactory.getReciteWords(Api.getHeard(), id, "1")
        .subscribe(wordses -> {
          mView.loadSuccess(wordses);
        }, e -> {
          mView.showError(ErrorFormat.format(e));
        }));
  }

  @Override
  void addStudy(String id) {
    // The list is reused, so clearing first keeps each request to exactly the one id just passed.
    totalList.clear();
    totalList.add(id);
    // Success is ignored; only failures reach the view.
    mCompositeSubscription.add(ApiFactory.addDegree(Api.getHeard(),
        new AddDegree("0.5", totalList))
        .subscribe(responseBody -> {

        }, e -> {
          mView.showError(ErrorFormat.format(e));
        }));
  }
}

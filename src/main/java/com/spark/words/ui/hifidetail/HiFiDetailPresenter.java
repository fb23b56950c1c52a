/*
 * Fetches a category's words, keeps them in server order in totalList and builds a name-sorted
 * copy in sortList when asked. It answers the view through the contract. isSort tells which list
 * the view shows, and coll uses it to find the list a row position belongs to. Network calls join
 * mCompositeSubscription. onDetached resets all three fields for the next visit.
 */
package com.spark.words.ui.hifidetail;

import com.app.annotation.aspect.Login;
import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.WordList;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HiFiDetailPresenter extends HiFiDetailContract.Presenter {
    private List<WordList> totalList = new ArrayList<>();
    private List<WordList> sortList;
    /**
     * True while the view shows server order. sort() flips it, and loadWords and onDetached set it
     * back to true.
     */
    private boolean isSort = true;

    @Override
    public void onAttached() {

    }

    @Override
    void loadWords(String category) {

        mCompositeSubscription.add(ApiFactory.getWordList(Api.getHeader(), category)
                .subscribe(wordLists -> {
                    mView.loadSuccess(wordLists);
                    // Appended to the list that onDetached empties, so it holds this visit's words.
                    totalList.addAll(wordLists);
                    // The view now shows server order; a sort made before the words came is built
                    // again from them on the next sort.
                    sortList = null;
                    isSort = true;
                }, throwable -> {
                    mView.showError(ErrorFormat.format(throwable));
                })
        );
    }

    @Login
    @Override
    void coll(boolean isColl, String id, int position) {
        if (isColl) {
            mCompositeSubscription.add(ApiFactory.joinWords(Api.getHeader(), id)
                    .subscribe(responseBody -> {
                        // The view is told first, then the row is marked in whichever list the
                        // view shows. sortList holds the same WordList objects as totalList, so
                        // the mark shows in both.
                        mView.coll(isColl, position);
                        (isSort ? totalList : sortList).get(position).setNewWordStatus("1");
                    }, throwable -> {
                        mView.showError(ErrorFormat.format(throwable));
                    })
            );
        } else {
            mCompositeSubscription.add(ApiFactory.delWords(Api.getHeader(), id)
                    .subscribe(responseBody -> {
                        mView.coll(isColl, position);
                        (isSort ? totalList : sortList).get(position).setNewWordStatus("0");

                    }, throwable -> {
                        mView.showError(ErrorFormat.format(throwable));
                    })
            );
        }


    }

    @Override
    void sort() {
        if (isSort) {
            // The sorted copy is built once a visit and reused, so status changes made later in
            // either list stay visible.
            if (sortList != null) {
                mView.sortSuccess(sortList);
            } else {
                mView.sortSuccess(sortData());
            }
            isSort = false;
        } else {
            // Back to server order. The view copies this list, so its rows don't alias the
            // presenter's list object.
            mView.sortSuccess(totalList);
            isSort =true;
        }
    }

    private List<WordList> sortData() {
        sortList = new ArrayList<>();
        sortList.addAll(totalList);
        // Orders by String.compareTo, which is case-sensitive with uppercase first. For example,
        // "Zoo" sorts before "apple".
        Collections.sort(sortList, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        return sortList;
    }

    @Override
    public void onDetached() {
        // Clears the state so the next load starts a fresh visit, with no stale sorted copy.
        super.onDetached();
        totalList.clear();
        sortList = null;
        isSort = true;
    }
}

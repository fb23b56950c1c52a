/*
 * Loads one category's words from the server into totalList and switches the view between that
 * load order and a copy sorted by name. The isSort flag records which list the view is showing:
 * true means totalList, false means sortList. Collect and uncollect results use that flag to pick
 * the list that the view's position indexes. onDetached empties both lists and sets the flag back
 * to true, so each visit starts unsorted.
 */
package com.spark.words.ui.closestool;

import com.lanlaza.ApiFactory;
import com.spark.words.api.Api;
import com.spark.words.model.AddDegree;
import com.spark.words.model.ReciteWords;
import com.spark.words.widget.ErrorFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

public class ClosestoolPresenter extends ClosestoolContract.Presenter {
    private List<ReciteWords> totalList=new ArrayList<>();
    private List<ReciteWords> sortList;
    private List<String > study=new ArrayList<>();
    private boolean isSort=true;
    @Override
    public void onAttached() {

    }

    @Override
    void loadWords(String categoriesId) {
        mCompositeSubscription.add(
                ApiFactory.getReciteWords(Api.getHeader(), categoriesId, "1")
                        .subscribe(words -> {
                            mView.loadSuccess(words);
                            // Appended to the list that onDetached empties, so positions in
                            // totalList match the positions this visit's view received.
                            totalList.addAll(words);
                        }, e -> mView.showError(ErrorFormat.format( e)))
        );
    }

    @Override
    void coll(boolean isColl, String id,int position) {
        if(isColl){
            mCompositeSubscription.add(
                    ApiFactory.joinWords(Api.getHeader(),id)
                            .subscribe(responseBody -> {
                                // The local status is updated only after the server call succeeds,
                                // so a failed request leaves the row unchanged.
                                mView.coll(isColl,position);
                                // Position indexes the list the view shows, sorted or not.
                                (isSort ? totalList : sortList).get(position).setNewWordStatus("1");//1为收藏状态，0为非收藏状态
                            }, e -> mView.showError(ErrorFormat.format( e)))
            );
        }else {
            mCompositeSubscription.add(
                    ApiFactory.delWords(Api.getHeader(),id)
                            .subscribe(responseBody -> {
                                mView.coll(isColl,position);
                                (isSort ? totalList : sortList).get(position).setNewWordStatus("0");
                            }, e -> mView.showError(ErrorFormat.format( e)))
            );
        }

    }

    @Override
    void sort() {
       // The sorted copy is built once a visit and reused; onDetached drops it.
       if(isSort){
           if(sortList!=null){
               mView.sortSuccess(sortList);
           }else {
               // The first sort of a visit builds sortList from totalList, and later sorts reuse
               // that copy.
               mView.sortSuccess(sortData());
           }
           // After this the view shows sortList, so coll positions now index that list.
           isSort=false;
       }else {
           mView.sortSuccess(totalList);
           isSort=true;
       }
    }

    @Override
    void addStudy(String id,String value) {
        // The reused list is cleared first so that the request carries only this one id.
        study.clear();
        study.add(id);
        AddDegree addDegree=new AddDegree(value,study);
        mCompositeSubscription.add(
                ApiFactory.addDegree(Api.getHeader(),addDegree)
                        .subscribe(responseBody -> mView.showError(responseBody.toString()),
                                e -> mView.showError(ErrorFormat.format(e)))
        );
    }

    private List<ReciteWords> sortData() {
        sortList=new ArrayList<>();
        sortList.addAll(totalList);
        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple" because uppercase
        // letters have lower char values.
        Collections.sort(sortList,(a, b) -> a.getName().compareTo(b.getName()));
        return sortList;
    }

    @Override
    public void onDetached() {
        super.onDetached();
        totalList.clear();
        // Nulling sortList makes the next visit's first sort rebuild it from freshly loaded words.
        sortList=null;
        isSort=true;
    }
}

/*
 * Shows the word list for the category passed in as an extra. The user can play a word's
 * pronunciation, add it to or remove it from the word book, open its detail screen, hide or show
 * explanations, and reorder the list. initView wires the adapter's item callbacks and the three
 * buttons, then asks the presenter for the words; the presenter replies through loadSuccess,
 * sortSuccess, coll and showError. totalList is the adapter's own list, so replies refill it in
 * place and callback positions index straight into it.
 */
package com.spark.words.ui.closestool;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.annotation.apt.Extra;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityClosestoolBinding;
import com.spark.words.model.ReciteWords;
import com.spark.words.ui.closestool.adapter.WordAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClosestoolActivity extends BaseActivity<ClosestoolPresenter, ActivityClosestoolBinding> implements ClosestoolContract.View, View.OnClickListener {

    @Extra("categoriesId")
    public String categoriesId;

    private List<ReciteWords> totalList = new ArrayList<>();
    private WordAdapter mAdapter;
    /**
     * At most one player is held at a time; it is replaced on each pronunciation tap and released
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this,"closesTool");
        return R.layout.activity_closestool;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mAdapter = new WordAdapter(R.layout.item_closestool, totalList);
        mAdapter.setListener(new WordAdapter.ItemOnClick() {
            @Override
            public void startAudio(int position) {
                startVideo(position);
            }

            @Override
            public void isColl(int position) {
                // A status of "0" means the word is not in the word book, so true asks the
                // presenter to add it and false asks it to remove it; the position comes back in
                // coll.
                mPresenter.coll(totalList.get(position).getNewWordStatus().equals("0"), totalList.get(position).getId(),position);
                // Only an add also records a study value of "-0.5" for the word; a removal records
                // nothing.
                if(totalList.get(position).getNewWordStatus().equals("0")){
                    mPresenter.addStudy(totalList.get(position).getId(),"-0.5");
                }
            }

            @Override
            public void content(int position) {
                TRouter.go("word_detail", new IntentData("wordId", totalList.get(position).getId()).build());
                // Opening the detail screen also records the same "-0.5" study value for the word.
                mPresenter.addStudy(totalList.get(position).getId(),"-0.5");

            }
        });

        mViewBinding.rvToolContent.setHasFixedSize(true);
        mViewBinding.rvToolContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvToolContent.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvToolContent.setAdapter(mAdapter);
        mViewBinding.arlToolHind.setOnClickListener(this);
        mViewBinding.arlToolSort.setOnClickListener(this);
        mViewBinding.ivToolBack.setOnClickListener(this);
        initData();

    }

    private void initData() {
        mPresenter.loadWords(categoriesId);
    }


    @Override
    public void loadSuccess(List<ReciteWords> words) {
        totalList.clear();
        totalList.addAll(words);
        mAdapter.notifyDataSetChanged();


    }


    @Override
    public void showError(String msg) {
        // Messages that contain "okhttp3" are not toasted, so errors whose text names that library
        // stay silent.
        if (!msg.contains("okhttp3")) {
            ToastUtil.show(msg);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tool_back:
                finish();
                break;
            case R.id.arl_tool_hind:
                // Each tap calls hindContent and flips ivToolHind's selected state. The label
                // names the next action: "隐藏解释" while unselected, "显示解释" once selected.
                mAdapter.hindContent();
                if (mViewBinding.ivToolHind.isSelected()) {
                    mViewBinding.tvToolHind.setText("隐藏解释");
                    mViewBinding.ivToolHind.setSelected(false);
                } else {
                    mViewBinding.tvToolHind.setText("显示解释");
                    mViewBinding.ivToolHind.setSelected(true);
                }
                break;
            case R.id.arl_tool_sort:
                mPresenter.sort();
                break;
        }
    }

    @Override
    public void coll(boolean isColl,int position) {
        if (isColl) {
            // Status "1" matches the "0" test in isColl, so the next tap on this item asks to
            // remove it.
            totalList.get(position).setNewWordStatus("1");
            ToastUtil.show("加入生词本成功");
        } else {
            totalList.get(position).setNewWordStatus("0");
            ToastUtil.show("移除生词本成功");
        }
        // Only the changed row is rebound, so it shows the new status without redrawing the whole
        // list.
        mAdapter.notifyItemChanged(position);

    }

    @Override
    public void sortSuccess(List<ReciteWords> words) {
        // The sorted list from the presenter replaces the contents in place, the same way
        // loadSuccess does.
        totalList.clear();
        totalList.addAll(words);
        mAdapter.notifyDataSetChanged();
    }

    public void startVideo(int position) {
        // Nothing plays when getPronunciationEn is null.
        if (totalList.get(position).getPronunciationEn() != null) {
            // A new player is created on each tap, and the previous one is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(totalList.get(position).getPronunciationEn()));
            // create() returns null when the audio source cannot be prepared
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player created in startVideo; setting the field to null keeps a later
        // check from releasing it twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

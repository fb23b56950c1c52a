/*
 * Shows a category's word list and lets the user play a word's pronunciation, add it to or remove
 * it from the new-word book, open its detail page, toggle the explanations and switch the order.
 * initView wires the clicks and builds the adapter over totalList, then asks the presenter for
 * words. The presenter answers through loadSuccess, sortSuccess, coll and showError. Each list
 * answer rewrites totalList in place and notifies the adapter, which was handed this same list and
 * so always reads the current rows.
 */
package com.spark.words.ui.hifidetail;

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
import com.spark.words.databinding.ActivityHiFiDetailBinding;
import com.spark.words.model.WordList;
import com.spark.words.ui.hifidetail.adapter.DetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class HiFiDetailActivity extends BaseActivity<HiFiDetailPresenter, ActivityHiFiDetailBinding> implements HiFiDetailContract.View, View.OnClickListener {
    @Extra("title")
    public String mTitle;
    private DetailAdapter mAdapter;
    /**
     * Handed to the adapter in initView and only ever cleared and refilled, never replaced, so the
     * adapter keeps showing whatever is in it.
     */
    private List<WordList> totalList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    @Extra("categoryId")
    public String categoryId;


    @Override
    public int getLayoutId() {
        // The page name reported to the GrowingIO analytics SDK is the app's package name, not a
        // name for this screen.
        GrowingIO.getInstance().setPageName(this, getPackageName());

        return R.layout.activity_hi_fi_detail;
    }

    @Override
    public void initView() {
        removeBackIcon();

        mViewBinding.ivHfdtBack.setOnClickListener(this);
        mViewBinding.arlHfdtHind.setOnClickListener(this);
        mViewBinding.arlHfdtSort.setOnClickListener(this);

        mViewBinding.tvHfdtTitle.setText(mTitle);

        mAdapter = new DetailAdapter(R.layout.item_closestool, totalList);
        mAdapter.setListener(new DetailAdapter.ItemOnClick() {
            @Override
            public void startAudio(int position) {
                startVideo(position);
            }

            @Override
            public void isColl(int position) {
                // A status other than "1" (none included) means the word is not in the book yet, so
                // true asks the presenter to add it and false to remove it.
                mPresenter.coll(!"1".equals(totalList.get(position).getNewWordStatus()), totalList.get(position).getId(), position);
            }

            @Override
            public void content(int position) {
                TRouter.go("word_detail", new IntentData("wordId", totalList.get(position).getId()).build());
            }
        });
        mViewBinding.rvHfdtContent.setHasFixedSize(true);
        mViewBinding.rvHfdtContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvHfdtContent.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvHfdtContent.setAdapter(mAdapter);

        // Loading must come last, because the presenter's callbacks call mAdapter, which has to
        // exist by then.
        initData();
    }

    private void initData() {
        mPresenter.loadWords(categoryId);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hfdt_back:
                finish();
                break;
            case R.id.arl_hfdt_hind:
                // The adapter flips its own hide state, and the icon's selected flag follows the
                // same toggle. Selected means the explanations are hidden and the label offers to
                // show them. Both start in step and must change together.
                mAdapter.hindContent();
                if (mViewBinding.ivHfdtHind.isSelected()) {
                    mViewBinding.tvHfdtHind.setText("隐藏解释");
                    mViewBinding.ivHfdtHind.setSelected(false);
                } else {
                    mViewBinding.tvHfdtHind.setText("显示解释");
                    mViewBinding.ivHfdtHind.setSelected(true);
                }
                break;
            case R.id.arl_hfdt_sort:
                // The presenter picks the order and replies through sortSuccess; each press
                // switches between server order and name order.
                mPresenter.sort();
                break;
            default:
                break;
        }
    }

    public void startVideo(int position) {
        if (totalList.get(position).getPronunciationEn() != null) {
            // A new player is created on every tap; the previous one is released first.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(totalList.get(position).getPronunciationEn()));
            // create() returns null when the audio cannot be prepared
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player that startVideo created, if any.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public void loadSuccess(List<WordList> data) {
        // The incoming list is copied into the activity's own list. The WordList objects
        // themselves are the same instances the presenter keeps.
        totalList.clear();
        totalList.addAll(data);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void coll(boolean isColl, int position) {
        // isColl is the flag isColl() sent: true after an add and false after a remove. Status 1
        // marks the word as in the book and 0 as out, and the next tap reads this status to pick
        // the action.
        if (isColl) {
            totalList.get(position).setNewWordStatus("1");
            ToastUtil.show("加入生词本成功");
        } else {
            totalList.get(position).setNewWordStatus("0");
            ToastUtil.show("移除生词本成功");
        }
        // Only the one changed row is rebound.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void sortSuccess(List<WordList> data) {
        // As in loadSuccess, the list is refilled in place. data may be the presenter's own list,
        // so its contents are copied rather than the list kept.
        totalList.clear();
        totalList.addAll(data);
        mAdapter.notifyDataSetChanged();

    }
}

/*
 * Runs a card-by-card word review for the category passed in the categoriesId extra. initView sets
 * up the pager and then asks the presenter for the words, and loadSuccess builds one CardFragment
 * per word. The isStart map holds a 0/1 flag per position, so page changes stop the card being
 * left and start the newly selected card only once. onNext records the current word with "0.5"
 * through the presenter before moving the pager forward.
 */
package com.spark.words.ui.morning;

import android.support.v4.view.ViewPager;

import com.app.annotation.apt.Extra;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityMorningBinding;
import com.spark.words.model.ReciteWords;
import com.spark.words.ui.morning.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorningActivity extends BaseActivity<MorningPresenter, ActivityMorningBinding> implements MorningContract.View {
    private List<CardFragment> mFragments = new ArrayList<>();
    private MyViewPagerAdapter mAdapter;
    @Extra("categoriesId")
    public String categoriesId;
    /**
     * Kept index-aligned with mFragments: the word at index i backs the card at i and supplies the
     * id that onNext records.
     */
    private List<ReciteWords> totalList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this, this.getPackageName());
        return R.layout.activity_morning;
    }

    // 0 = card not started, 1 = card running
    private Map<Integer,Integer> isStart = new HashMap<Integer,Integer>();
    @Override
    public void initView() {
        removeBackIcon();
        // The adapter gets the same mFragments list that loadSuccess later fills, so new cards
        // appear once notifyDataSetChanged runs.
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewBinding.ivDetailBack.setOnClickListener(view -> finish());
        mViewBinding.vpMorningContent.setAdapter(mAdapter);
        mViewBinding.vpMorningContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the pager moved exactly one page: forward stops the card at position - 1,
                // backward stops the card at position + 1.
                if(mPosition < position){
                    mFragments.get(position - 1).stopRun();
                }else{
                    mFragments.get(position + 1).stopRun();
                    isStart.put(position + 1,0);
                }
                mPosition = position;
                // Example: moving from page 2 to page 3 stops card 2, sets mPosition to 3 and
                // starts card 3 only if its flag is still 0, so a running card is not restarted.
                if(isStart.get(mPosition) == 0){
                    mFragments.get(mPosition).myRun();
                    isStart.put(mPosition,1);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Loading starts after the adapter is attached, because loadSuccess calls
        // notifyDataSetChanged on it.
        initData();
    }
    /**
     * Index of the selected page; it starts at 0 and is changed only by onPageSelected.
     */
    private int mPosition = 0;
    private void initData() {
        mPresenter.loadWords(categoriesId);
    }

    public void onNext() {
        // On the last card nothing is recorded and the pager stays put; with 10 words, mPosition 9
        // fails 9 + 1 < 10.
        if(mPosition+1 < mFragments.size()){
            // Records the card being left before setCurrentItem, whose onPageSelected moves
            // mPosition.
            mPresenter.addStudy(totalList.get(mPosition).getId(), "0.5");
            mViewBinding.vpMorningContent.setCurrentItem(mPosition + 1);
        }
    }

    @Override
    public void loadSuccess(List<ReciteWords> words) {
        totalList.clear();
        totalList.addAll(words);
        int i =0;
        // Each word gets a fragment and a 0 flag under the same index, which onPageSelected later
        // reads.
        for(ReciteWords recite : totalList){
            mFragments.add(CardFragment.newInstance(recite));
            isStart.put(i++,0);
        }
        mAdapter.notifyDataSetChanged();
        // The pager does not report the first page as selected, so card 0 is started here instead.
        if(mPosition == 0 && !mFragments.isEmpty()){
            mFragments.get(mPosition).myRun();
            isStart.put(mPosition,1);
        }
    }

    @Override
    public void showError(String errorFormat) {
        ToastUtil.show(errorFormat);
    }

}

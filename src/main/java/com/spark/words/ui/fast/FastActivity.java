/*
 * Runs a timed study session: it loads a group of words, shows one CardFragment per word in a
 * ViewPager and counts down sixty seconds with a Timer. Every fifth tick the pager moves on and
 * the card left behind is recorded; at tick 60 the timer stops, the card in view is recorded and a
 * dialog offers the next group, which restarts the cycle through loadSuccess. Pausing freezes the
 * count without stopping the Timer.
 */
package com.spark.words.ui.fast;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;

import com.app.annotation.apt.Extra;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityFastBinding;
import com.spark.words.model.ReciteWords;
import com.spark.words.ui.fast.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FastActivity extends BaseActivity<FastPresenter, ActivityFastBinding> implements FastContract.View {

    @Extra(value = "categoriesId")
    public String categoriesId;

    private MyViewPagerAdapter mAdapter;

    private List<ReciteWords> totalList = new ArrayList<>();

    private List<CardFragment> cardFragments = new ArrayList<>();

    /**
     * The label reads page plus one over 12, so the fourth page shows 4/12 whatever the list size.
     */
    private String total = "/12";
    /**
     * mPosition counts timer ticks and num is the index of the card in view; loadSuccess resets
     * both to 0.
     */
    int mPosition = 1;
    private int num = 0;

    Timer timer;
    private AlertDialog.Builder dialog;

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this, "fast");
        return R.layout.activity_fast;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivDetailBack.setOnClickListener(view -> finish());
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), cardFragments);
        mViewBinding.vpFastContent.setAdapter(mAdapter);
        mViewBinding.vpFastContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewBinding.tvFastProgress.setText((position + 1) + total);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initData();
    }

    private void initData() {
        mPresenter.loadWords(categoriesId);
    }

    @Override
    public void loadSuccess(List<ReciteWords> words) {
        // The pager returns to page 0 before the lists are rebuilt; startRun then creates a fresh
        // Timer for this group.
        mViewBinding.vpFastContent.setCurrentItem(0, true);
        cardFragments.clear();
        totalList.clear();
        totalList.addAll(words);
        mPosition = 0;
        num = 0;
        for (ReciteWords word : totalList) {
            cardFragments.add(CardFragment.newInstance(word));
        }
        mAdapter.notifyDataSetChanged();
        startRun();
    }

    /**
     * Called by a card when its incoming face finishes turning; progressHind runs when the
     * outgoing face starts.
     */
    public void progressShow() {
        if (mViewBinding.tvFastTime.getVisibility() == android.view.View.INVISIBLE) {
            mViewBinding.tvFastTime.setVisibility(android.view.View.VISIBLE);
        }
        if (mViewBinding.pbFastProgress.getVisibility() == android.view.View.INVISIBLE) {
            mViewBinding.pbFastProgress.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void progressHind() {
        if (mViewBinding.tvFastTime.getVisibility() == android.view.View.VISIBLE) {
            mViewBinding.tvFastTime.setVisibility(android.view.View.INVISIBLE);
        }
        if (mViewBinding.pbFastProgress.getVisibility() == android.view.View.VISIBLE) {
            mViewBinding.pbFastProgress.setVisibility(android.view.View.INVISIBLE);
        }
    }

    private TimerTask task;
    boolean isExit = false;

    /**
     * Ticks each second after a one-second delay, showing 60 - pos, so the label runs from 60s
     * down to 1s. While isExit is true a tick does nothing and mPosition stays put.
     */
    private void startRun() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                if (!isExit) {
                    if (mPosition == 60) {
                        timer.cancel();
                        showNext();
                    } else {
                        // Views may only be touched on the UI thread; this task runs on the Timer
                        // thread, so the tick is read here, before mPosition moves on.
                        int pos = mPosition;
                        runOnUiThread(() -> {
                            mViewBinding.tvFastTime.setText(60 - pos + "s");
                            mViewBinding.pbFastProgress.setProgress(60 - pos);
                            isNext(pos);
                        });
                    }
                    mPosition++;
                }
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    final void isNext(int pos) {
        // Ticks 0, 5, ..., 55 advance num, so the first tick already moves to card 1 and records
        // card 0; with twelve cards num reaches 11 at tick 50 and tick 55 changes nothing.
        if (pos % 5 == 0) {
            num++;
            // The last card is never recorded here because num stops before the list size;
            // showNext records the card in view when the group ends.
            if (num < cardFragments.size()) {
                mViewBinding.vpFastContent.setCurrentItem(num);
                mPresenter.addStudy(totalList.get(num - 1).getId());
            }
        }
    }

    /**
     * 计时结束，展示dialog是否跳转下组
     */
    final void showNext() {
        // The positive button reloads words, leading to loadSuccess and a new round; the negative
        // one only closes the dialog.
        runOnUiThread(() -> {
            if (!totalList.isEmpty()) {
                mPresenter.addStudy(totalList.get(mViewBinding.vpFastContent.getCurrentItem()).getId());
            }
            dialog = new AlertDialog.Builder(this);
            dialog.setMessage("是否进入下一组")
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setPositiveButton("确定", (dialogInterface, i) -> mPresenter.loadWords(categoriesId))
                    .show();
        });
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onResume() {
        if (isExit) {
            isExit = false;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The task keeps running but skips every tick until onResume clears isExit.
        if (timer != null) {
            isExit = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Shows one word from the morning review as a two-sided card: the front holds the word with a play
 * button, and the back holds the phonetics, up to four numbered meanings, a collect toggle and a
 * detail link. The flag field records which face is up, cardChange flips between the faces with
 * the two inflated animator sets, and canClick keeps only the visible face's controls tappable.
 * Once myRun is started, a one-second timer plays the pronunciation twice and then asks the
 * hosting MorningActivity to move on, unless a tap on the card cancels it first. Collect and study
 * requests go through CardPresenter, which answers through coll or showError.
 */
package com.spark.words.ui.morning;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseFragment;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.FragmentCardMorningBinding;
import com.spark.words.model.FeatureListBean;
import com.spark.words.model.ParaphraseListBean;
import com.spark.words.model.ReciteWords;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CardFragment extends BaseFragment<CardPresenter, FragmentCardMorningBinding> implements CardContract.View, View.OnClickListener {


    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    private AnimationDrawable videoDrawable;
    AnimationDrawable morningDrawable;
    private int flag = 0;      //卡片方向状态
    private ReciteWords word;
    private MediaPlayer mediaPlayer;
    Timer timer;
    /**
     * Counts timer ticks, starting from 1; myRun shows how each value is used.
     */
    int number = 1;
    MorningActivity mActivity;
    /**
     * Set once the timer has been cancelled, so stopRun and a card tap do not cancel it a second
     * time.
     */
    boolean isCancel = false;

    /**
     * The word is passed as a Serializable argument under the key "id", so it is restored if the
     * fragment is recreated.
     */
    public static CardFragment newInstance(ReciteWords bean) {
        Bundle args = new Bundle();
        args.putSerializable("id", bean);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The cast requires the host to be MorningActivity, and initView, initData and the click
        // handlers all rely on word and mActivity being set here.
        word = (ReciteWords) getArguments().getSerializable("id");
        mActivity = (MorningActivity) getActivity();
        GrowingIO.getInstance().setPageName(this, "morningCard");
        return R.layout.fragment_card_morning;
    }

    @Override
    public void initView() {
        setAnimators();
        setCameraDistance();
        mViewBinding.cardViewReverseMorning.setRadius(20);
        mViewBinding.cardViewFrontMorning.setRadius(20);
        if (SpUtil.getTheme() == 1) {
            mViewBinding.tvCardFrequency.setVisibility(View.GONE);
        }
        mViewBinding.allCardMorning.setOnClickListener(this);
        mViewBinding.ivCardMorning.setOnClickListener(this);
        mViewBinding.tvCardYb.setOnClickListener(this);
        mViewBinding.ivCardColl.setOnClickListener(this);
        mViewBinding.ivCardVideo.setOnClickListener(this);
        mViewBinding.tvCardDetail.setOnClickListener(this);
        // Both icons must hold an AnimationDrawable, or these casts throw.
        videoDrawable = (AnimationDrawable) mViewBinding.ivCardVideo.getDrawable();
        morningDrawable = (AnimationDrawable) mViewBinding.ivCardMorning.getDrawable();
        // Starts in the state that matches flag 0: front controls enabled and back-face controls
        // disabled.
        canClick(true);
        initData();
    }


    /**
     * With a first delay and period of one second, tick 2 plays the animation and sound, tick 5
     * plays them again, and tick 7 cancels the timer and calls onNext, so the card advances about
     * seven seconds after the start.
     */
    public void myRun() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (number == 7) {
                    timer.cancel();
                    isCancel = true;
                    // number is reset to 0 and the increment below leaves it at 1, so the next
                    // call starts the same sequence.
                    number = 0;
                    // TimerTask runs on a background thread, so activity and view work is posted
                    // to the UI thread.
                    mActivity.runOnUiThread(() -> {
                        mActivity.onNext();
                    });

                } else if (number == 2 || number == 5) {
                    mActivity.runOnUiThread(() -> {
                        // AnimationDrawable.start does nothing while it is running, so it is
                        // stopped first to replay from the first frame.
                        if (morningDrawable.isRunning()) {
                            morningDrawable.stop();
                        }
                        morningDrawable.start();
                        startVideo();
                    });
                }
                number++;
            }
        }, 1000, 1000);
    }

    /**
     * Called from onPause to stop the countdown, turn the card back to its front and pause any
     * sound, so the user sees the front again on return.
     */
    public void stopRun() {
        if (!isCancel && timer != null) {
            timer.cancel();
            isCancel = true;
        }
        // With a non-zero flag, cardChange flips to the front and already sets flag to 0.
        if (flag != 0) {
            cardChange();
            flag = 0;
        }
        stopVideo();
    }

    /**
     * Front controls take the given value and back-face controls the opposite. The collect toggle
     * is left alone here; it is shown or hidden when the flip ends.
     */
    private void canClick(boolean can) {
        mViewBinding.allCardMorning.setClickable(can);
        mViewBinding.ivCardMorning.setClickable(can);
        mViewBinding.tvCardDetail.setClickable(!can);
        mViewBinding.tvCardYb.setClickable(!can);
        mViewBinding.ivCardVideo.setClickable(!can);
    }

    /**
     * Each branch swaps the targets so the visible face rotates out and the hidden one rotates in.
     * flag and clickability change when the flip starts, before the animation has ended.
     */
    private void cardChange() {
        if (flag == 0) {
            mRightOutSet.setTarget(mViewBinding.cardViewFrontMorning);
            mLeftInSet.setTarget(mViewBinding.cardViewReverseMorning);
            mRightOutSet.start();
            mLeftInSet.start();
            flag = 1;
            canClick(false);
        } else {
            mRightOutSet.setTarget(mViewBinding.cardViewReverseMorning);
            mLeftInSet.setTarget(mViewBinding.cardViewFrontMorning);
            mRightOutSet.start();
            mLeftInSet.start();
            flag = 0;
            canClick(true);
        }
    }

    private void initData() {
        // Any status other than "0" marks the word as collected.
        if ("0".equals(word.getNewWordStatus())) {
            mViewBinding.ivCardColl.setChecked(false);
        } else {
            mViewBinding.ivCardColl.setChecked(true);
        }
        // Names longer than 9 characters are shrunk to 30 sp.
        if (word.getName().length() > 9) {
            mViewBinding.tvCardWord.setTextSize(30);
        }
        mViewBinding.tvCardYb.setText(word.getPhoneticEn());
        mViewBinding.tvCardWord.setText(word.getName());
        mViewBinding.tvCardRmn.setText(word.getStudyNum());
        mViewBinding.tvCardFrequency.setText("考频" + word.getFrequency());
        mViewBinding.tvCardFeature1.setText(featureFormat(0));
        mViewBinding.tvCardFeature2.setText(featureFormat(1));
        mViewBinding.tvCardFeature3.setText(featureFormat(2));
        mViewBinding.tvCardFeature4.setText(featureFormat(3));
    }

    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_right_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_left_in);
        // When the flip ends, the collect toggle is shown only if the back face is up; flag was
        // already updated when the flip started.
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (flag == 0) {
                    mViewBinding.ivCardColl.setVisibility(View.GONE);
                } else {
                    mViewBinding.ivCardColl.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    private void setCameraDistance() {
        int distance = 16000;
        // Scales the distance by screen density, for example 16000 × 3 = 48000 on a density of 3,
        // and applies the same value to both faces.
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        mViewBinding.cardViewReverseMorning.setCameraDistance(scale);
        mViewBinding.cardViewFrontMorning.setCameraDistance(scale);
    }

    /**
     * 开始播放单词发音
     */
    final void startVideo() {
        if (word.getPronunciationEn() != null) {
            // The previous player is released before a new one is created, so quick repeated
            // taps do not overlap audio.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns null when the source cannot be prepared, which is why the
            // null check comes before start.
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(word.getPronunciationEn()));
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * 停止播放单词发音
     */
    private void stopVideo() {
        if (mediaPlayer != null) {
            // Pausing keeps the player, so a later startVideo releases it and onDestroy frees it.
            mediaPlayer.pause();
        }
    }

    /**
     * 将module拼好
     *
     * @param pos 当前要处理的数据在List的下标
     */
    private String featureFormat(int pos) {
        // Flattens every paraphrase of every feature into one list of feature name plus content,
        // rebuilt on each call. A sole entry is shown without a marker. Otherwise positions 0 to 3
        // get a circled-number prefix, and positions past the end give "". With two entries a and
        // b: pos 0 gives "①. a", pos 1 gives "②. b", and pos 2 and 3 give "".
        String content = "";
        List<String> dataList = new ArrayList<>();
        for (FeatureListBean feature : word.getFeatureList()) {
            for (ParaphraseListBean paraphrase : feature.getParaphraseList()) {
                dataList.add(feature.getName() + paraphrase.getContent());
            }
        }
        if (dataList.size() == 1 && pos == 0) {
            content = dataList.get(0);
        } else {
            switch (pos) {
                case 0:
                    if (dataList.size() > 0) {
                        content = "\u2460. " + dataList.get(0);
                    }
                    break;
                case 1:
                    if (dataList.size() > 1) {
                        content = "\u2461. " + dataList.get(1);
                    }
                    break;
                case 2:
                    if (dataList.size() > 2) {
                        content = "\u2462. " + dataList.get(2);
                    }
                    break;
                case 3:
                    if (dataList.size() > 3) {
                        content = "\u2463. " + dataList.get(3);
                    }
                    break;
            }
        }
        return content;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card_video:
            case R.id.tv_card_yb:
                // Restarts the sound-wave animation from its first frame on every tap, then
                // replays the sound.
                if (videoDrawable.isRunning()) {
                    videoDrawable.stop();
                    videoDrawable.start();
                } else {
                    videoDrawable.start();
                }
                startVideo();
                break;
            case R.id.iv_card_coll:
                isColl();
                break;
            case R.id.all_card_morning:
                // A tap on the card stops the automatic advance before flipping.
                if (!isCancel) {
                    timer.cancel();
                    isCancel = true;
                }
                cardChange();
                break;
            case R.id.tv_card_detail:
                // Opens the detail screen for this word and reports a proficiency change of "-0.5"
                // for it.
                TRouter.go("word_detail", new IntentData("wordId", word.getId()).build());
                mPresenter.addStudy(word.getId(), "-0.5");
                break;
            case R.id.iv_card_morning:
                if (morningDrawable.isRunning()) {
                    morningDrawable.stop();
                }
                morningDrawable.start();
                startVideo();
                break;
        }
    }

    private void isColl() {
        // All cards share one cached presenter; it must answer the card tapped.
        mPresenter.setView(this);
        mPresenter.coll(mViewBinding.ivCardColl.isChecked(), word.getId());
    }

    /**
     * Success callback for the collect request; the toast tells whether the word was added or
     * removed.
     */
    @Override
    public void coll(boolean isColl) {
        if (isColl) {
            ToastUtil.show("加入生词本成功");
        } else {
            ToastUtil.show("移除生词本成功");
        }
    }

    @Override
    public void onPause() {
        stopRun();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the player here because pausing in onPause does not free it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
        // Errors from either presenter request land here. The collect toggle already switched when
        // it was tapped, so flipping it back shows its state from before the request.
        mViewBinding.ivCardColl.setChecked(!mViewBinding.ivCardColl.isChecked());
    }
}

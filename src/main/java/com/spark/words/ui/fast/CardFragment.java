/*
 * Shows one word as a flippable card in the timed study pager, with its name, phonetics, study
 * count, frequency and up to four numbered meanings. Tapping the card runs two animator sets that
 * turn one face out and the other in, and the host activity's countdown and the save toggle are
 * hidden during the flip. The save toggle asks the shared presenter for the opposite state, which
 * reports back through coll or showError. Pronunciation audio uses one MediaPlayer, released
 * before each new play and on destroy.
 */
package com.spark.words.ui.fast;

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
import com.spark.words.databinding.FragmentCardBinding;
import com.spark.words.model.FeatureListBean;
import com.spark.words.model.ParaphraseListBean;
import com.spark.words.model.ReciteWords;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseFragment<FragmentPresenter, FragmentCardBinding> implements CardContract.FragmentView, View.OnClickListener {


    private MediaPlayer mediaPlayer;
    private ReciteWords word;
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;

    private int flag = 0;

    private boolean isColl;
    private FastActivity mActivity;

    /**
     * The word travels in the arguments bundle under the key "id" and is read back in getLayoutId,
     * so ReciteWords must stay serializable.
     */
    public static CardFragment newInstance(ReciteWords word) {
        Bundle args = new Bundle();
        args.putSerializable("id", word);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // word and mActivity are assigned only here, yet initData, the animators and the click
        // handlers all read them; the cast fails unless the host is a FastActivity.
        word = (ReciteWords) getArguments().getSerializable("id");
        mActivity = (FastActivity) getActivity();
        GrowingIO.getInstance().setPageName(this, "fastCard");
        return R.layout.fragment_card;
    }

    @Override
    public void initView() {
        setAnimators();
        setCameraDistance();
        mViewBinding.cardViewFrontFast.setRadius(20);
        mViewBinding.cardViewReverseFast.setRadius(20);
        if (SpUtil.getTheme() == 1) {
            mViewBinding.tvCardFrequency.setVisibility(View.GONE);
            mViewBinding.tvCardFrequency1.setVisibility(View.GONE);
        }
        mViewBinding.ivCardColl.setOnClickListener(this);
        mViewBinding.allCardMorning.setOnClickListener(this);
        mViewBinding.ivCardVideo.setOnClickListener(this);
        mViewBinding.tvCardYb.setOnClickListener(this);
        mViewBinding.tvCardDetail.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // A status of "0" means not saved; any other value, null included, checks the toggle, so
        // the next tap sends false.
        if ("0".equals(word.getNewWordStatus())) {
            isColl = false;
            mViewBinding.ivCardColl.setChecked(false);
        } else {
            isColl = true;
            mViewBinding.ivCardColl.setChecked(true);
        }
        mViewBinding.tvCardYb.setText(word.getPhoneticEn());
        // Names of ten or more characters are set to 30sp; shorter names keep the size from the
        // layout.
        if (word.getName().length() > 9) {
            mViewBinding.tvCardWord.setTextSize(30f);
        }
        mViewBinding.tvCardWord.setText(word.getName());
        mViewBinding.tvCardWord1.setText(word.getName());
        mViewBinding.tvCardRmn.setText(word.getStudyNum());
        mViewBinding.tvCardRmn1.setText(word.getStudyNum());
        mViewBinding.tvCardFrequency.setText("考频" + word.getFrequency());
        mViewBinding.tvCardFrequency1.setText("考频" + word.getFrequency());
        // Each call rebuilds the meaning list, so the four labels take entries 0 to 3 and any
        // label past the list's end is blank.
        mViewBinding.tvCardFeature1.setText(featureFormat(0));
        mViewBinding.tvCardFeature2.setText(featureFormat(1));
        mViewBinding.tvCardFeature3.setText(featureFormat(2));
        mViewBinding.tvCardFeature4.setText(featureFormat(3));
    }

    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_right_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.card_left_in);
        // The toggle and countdown hide when the outgoing face starts and return only when the
        // incoming face ends, so they stay hidden for the whole flip.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewBinding.ivCardColl.setVisibility(View.GONE);
                mActivity.progressHind();
            }
        });

        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mViewBinding.ivCardColl.setVisibility(View.VISIBLE);
                mActivity.progressShow();
            }
        });
    }

    /**
     * 改变视距
     */
    private void setCameraDistance() {
        // Scaled by screen density: at density 3 the camera sits at 48000, which keeps the
        // rotating card from being drawn with strong perspective.
        int distance = 16000;
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        mViewBinding.cardViewReverseFast.setCameraDistance(scale);
        mViewBinding.cardViewFrontFast.setCameraDistance(scale);
    }

    /**
     * Flattens every feature's paraphrases into one list of feature name plus content, then picks
     * entry pos. A single entry is shown bare; with several, each gets a circled number. Example:
     * features with one and two paraphrases give three entries, so pos 1 returns "②. " plus the
     * second entry and pos 3 returns an empty string.
     */
    private String featureFormat(int pos) {
        String content = "";
        List<String> dataList = new ArrayList<>();
        for (FeatureListBean bean : word.getFeatureList()) {
            for (ParaphraseListBean data : bean.getParaphraseList()) {
                dataList.add(bean.getName() + data.getContent());
            }
        }
        if (dataList.size() == 1 && pos == 0) {
            content = dataList.get(0);
            return content;
        }
        switch (pos) {
            case 0:
                if (dataList.size() > 0) {
                    content = "①. " + dataList.get(0);
                }
                break;
            case 1:
                if (dataList.size() > 1) {
                    content = "②. " + dataList.get(1);
                }
                break;
            case 2:
                if (dataList.size() > 2) {
                    content = "③. " + dataList.get(2);
                }
                break;
            case 3:
                if (dataList.size() > 3) {
                    content = "④. " + dataList.get(3);
                }
                break;
        }
        return content;
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // The detail label opens the word_detail route with the word id, the audio icon and
        // phonetic text both play the sound, the card body flips and the toggle asks to save or
        // unsave.
        switch (v.getId()) {
            case R.id.tv_card_detail:
                TRouter.go("word_detail", new IntentData("wordId", word.getId()).build());
                break;
            case R.id.iv_card_video:
            case R.id.tv_card_yb:
                startVideo();
                break;
            case R.id.all_card_morning:
                cardChange();
                break;
            case R.id.iv_card_coll:
                isColl();
                break;
        }
    }

    private void startVideo() {
        // The drawable must be an AnimationDrawable; stopping and starting a running one restarts
        // the speaker animation from its first frame.
        AnimationDrawable anim = (AnimationDrawable) mViewBinding.ivCardVideo.getDrawable();
        if (anim.isRunning()) {
            anim.stop();
            anim.start();
        } else {
            anim.start();
        }
        // Audio plays only when a pronunciation URL is present, and the previous player is
        // released first so one player is held at a time. MediaPlayer.create returns null when it
        // cannot prepare the source, and then nothing plays.
        if (word.getPronunciationEn() != null) {
            stopVideo();
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(word.getPronunciationEn()));
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    private void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        stopVideo();
        super.onDestroy();
    }

    /**
     * Sends the inverse of the current state; coll keeps isColl in step with each result.
     */
    private void isColl() {
        // All cards share one cached presenter; it must answer the card tapped.
        mPresenter.setView(this);
        mPresenter.coll(!isColl, word.getId());
    }

    /**
     * 卡片翻转
     */
    private void cardChange() {
        // flag 0 means the front shows: the front turns out, the back turns in and flag becomes 1;
        // the else branch does the reverse. Both sets are reused, so their targets are reset
        // before each start.
        if (flag == 0) {
            //设置翻转
            mRightOutSet.setTarget(mViewBinding.cardViewFrontFast);
            mLeftInSet.setTarget(mViewBinding.cardViewReverseFast);
            mRightOutSet.start();
            mLeftInSet.start();
            flag = 1;
            canClick(false);
        } else {
            //设置翻转
            mRightOutSet.setTarget(mViewBinding.cardViewReverseFast);
            mLeftInSet.setTarget(mViewBinding.cardViewFrontFast);
            mRightOutSet.start();
            mLeftInSet.start();
            flag = 0;
            canClick(true);
        }
    }

    /**
     * With the back showing (can false) the card body ignores taps while the detail, phonetic and
     * audio views accept them; with the front showing it is the other way round.
     */
    private void canClick(boolean can) {
        mViewBinding.allCardMorning.setClickable(can);
        mViewBinding.tvCardDetail.setClickable(!can);
        mViewBinding.tvCardYb.setClickable(!can);
        mViewBinding.ivCardVideo.setClickable(!can);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
        // Turns the toggle back, undoing the change made by the tap.
        mViewBinding.ivCardColl.setChecked(!mViewBinding.ivCardColl.isChecked());
    }

    @Override
    public void coll(boolean isColl) {
        // Storing the reported state makes the next tap send its opposite; a failed request leaves
        // isColl unchanged, so a retry sends the same value.
        this.isColl = isColl;
        if (isColl) {
            ToastUtil.show("加入生词本成功");
        } else {
            ToastUtil.show("移除生词本成功");
        }
    }
}

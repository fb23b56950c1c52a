/*
 * Shows one word's details: it asks WordDetailPresenter for the word, then fills the header, star
 * rating, type label, collected icon, a related-word grid and an HTML section rendered in a
 * WebView. initView wires click handlers and views and starts the first load. initData shows a
 * waiting dialog and requests the word for the current wordId. The presenter answers with
 * showWordDetail or showError, and both of them dismiss that dialog. Tapping a related word swaps
 * wordId and reloads in place, reusing the same list, dialog and player field.
 */
package com.spark.words.ui.word;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.app.annotation.apt.Extra;
import com.app.annotation.aspect.SingleClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.OssUtil;
import com.spark.words.base.utils.ReadFileToString;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityWordDetailBinding;
import com.spark.words.model.RelationListBean;
import com.spark.words.model.WordDetail;
import com.spark.words.ui.word.adapter.RelevantAdapter;
import com.spark.words.widget.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

public class WordDetailActivity extends BaseActivity<WordDetailPresenter, ActivityWordDetailBinding> implements WordDetailContract.View, View.OnClickListener {

    @Extra(value = "wordId")
    public String wordId;
    private WaitingDialog dialog;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<RelationListBean> totalList = new ArrayList<>();
    private RelevantAdapter mAdapter;
    private AnimationDrawable drawable;
    private MediaPlayer mediaPlayer;
    private WordDetail wordDetail;

    @Override
    @SingleClick
    public void onClick(View v) {

        // Both the audio icon and the phonetic text play the pronunciation; the title row toggles
        // the related-word grid.
        switch (v.getId()) {
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.iv_detail_audio:
                startVideo();
                break;
            case R.id.tv_detail_yb:
                startVideo();
                break;
            case R.id.iv_detail_coll:
                isColl();
                break;
            case R.id.rl_detail_title:
                isOpen();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this, this.getPackageName());
        return R.layout.activity_word_detail;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivDetailBack.setOnClickListener(this);
        mViewBinding.ivDetailAudio.setOnClickListener(this);
        mViewBinding.ivDetailColl.setOnClickListener(this);
        mViewBinding.tvDetailYb.setOnClickListener(this);
        mViewBinding.rlDetailTitle.setOnClickListener(this);

        // The audio icon's drawable must be an AnimationDrawable or this cast fails; it is kept so
        // startVideo can run the animation.
        drawable = (AnimationDrawable) mViewBinding.ivDetailAudio.getDrawable();

        // A theme value of 1 hides the frequency line.
        if (SpUtil.getTheme()==1){
            mViewBinding.tvDetailFrequency.setVisibility(View.GONE);
        }

        mViewBinding.wvDetailMore.getSettings().setJavaScriptEnabled(true);
        // Page script reaches the JavaInterface instance under the name "word"; its contentHeight
        // method has an empty body.
        mViewBinding.wvDetailMore.addJavascriptInterface(new JavaInterface(), "word");

        mAdapter = new RelevantAdapter(R.layout.item_word_relevant, totalList);
        mViewBinding.rvDetailRelevant.setAdapter(mAdapter);
        mViewBinding.rvDetailRelevant.setHasFixedSize(true);
        mViewBinding.rvDetailRelevant.setLayoutManager(new GridLayoutManager(mContext, 3));
        mViewBinding.rvDetailRelevant.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvDetailRelevant.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reloads this same screen for the tapped word instead of opening a new one.
                wordId = totalList.get(position).getWordId();
                initData();
            }
        });
        initData();
    }


    private void initData() {
        // The dialog is built once and reused for every later load.
        if (dialog == null) {
            dialog = new WaitingDialog(this);
        }
        dialog.show();
        mPresenter.loadWordDetail(wordId);
    }

    private void isColl() {
        // Requests the opposite of the icon's selected state, so a selected icon sends false to
        // remove the word; the icon changes only when the presenter calls coll back. wordDetail
        // must already be set by showWordDetail.
        mPresenter.coll(!mViewBinding.ivDetailColl.isSelected(), wordDetail.getId());

    }

    private void isOpen() {
        // A selected title arrow means the grid is collapsed: selecting the arrow hides the grid
        // and deselecting it shows the grid again.
        if (mViewBinding.ivDetailTitle.isSelected()) {
            mViewBinding.ivDetailTitle.setSelected(false);
            if (mViewBinding.rvDetailRelevant.getVisibility() == View.GONE) {
                mViewBinding.rvDetailRelevant.setVisibility(View.VISIBLE);
            }
        } else {
            mViewBinding.ivDetailTitle.setSelected(true);
            if (mViewBinding.rvDetailRelevant.getVisibility() == View.VISIBLE) {
                mViewBinding.rvDetailRelevant.setVisibility(View.GONE);
            }
        }
    }

    private void startVideo() {
        // Stopping before starting makes a repeat tap restart a running animation from its first
        // frame.
        if (drawable.isRunning()) {
            drawable.stop();
            drawable.start();
        } else {
            drawable.start();
        }
        // Nothing plays when the word has no English pronunciation URL, though the animation still
        // runs.
        if (wordDetail.getPronunciationEn() != null) {
            // Each tap creates a new player and releases the earlier one.
            stopVideo();
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(wordDetail.getPronunciationEn()));
            // create() returns an already prepared player, or null when the audio cannot be
            // prepared.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start(); // create() returns an already prepared player
            }
        }
    }

    private void stopVideo() {
        // Nulling after release lets onDestroy and the next tap free the player without releasing
        // it twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVideo();
    }

    @Override
    public void showWordDetail(WordDetail bean) {
        wordDetail = bean;
        // A word with no related words hides the title row and grid; otherwise the shared list is
        // replaced and the adapter refreshed.
        if (bean.getRelationList().size() != 0) {
            totalList.clear();
            totalList.addAll(wordDetail.getRelationList());
            mAdapter.notifyDataSetChanged();
        } else {
            mViewBinding.rlDetailTitle.setVisibility(View.GONE);
            mViewBinding.rvDetailRelevant.setVisibility(View.GONE);
        }

        upData();
    }

    private void upData() {

        dialog.dismiss();
        // The HTML comes from getWebViewData and is loaded with no base URL.
        mViewBinding.wvDetailMore.loadDataWithBaseURL(null, getWebViewData(), "text/html", "UTF-8", null);
        mViewBinding.tvDetailWord.setText(wordDetail.getName());
        // Names longer than 9 characters drop to text size 20; for example, a 10-letter word
        // shrinks while a 9-letter one keeps the layout size.
        if (wordDetail.getName().length() > 9) {
            mViewBinding.tvDetailWord.setTextSize(20);
        }
        // The level string must parse as an integer; its value becomes the star count.
        mViewBinding.rvDetailStar.setRating(Integer.parseInt(wordDetail.getLevel()));
        mViewBinding.tvDetailYb.setText(wordDetail.getPhoneticEn());
        mViewBinding.tvDetailFrequency.setText("考频" + wordDetail.getFrequency());
        // Type "1" gets the in-syllabus label; every other value gets the out-of-syllabus label,
        // and getType must not be null.
        if (wordDetail.getType().equals("1")) {
            mViewBinding.tvDetailType.setText("大纲词汇");
        } else {
            mViewBinding.tvDetailType.setText("超纲词汇");
        }
        // Only status "1" shows the word as collected; any other, including none, does not.
        if (!"1".equals(wordDetail.getNewWordStatus())) {
            mViewBinding.ivDetailColl.setSelected(false);
        } else {
            mViewBinding.ivDetailColl.setSelected(true);
        }

    }

    private String getWebViewData() {
        // Fills the word template with wordDetail plus an absolute local path resolved from
        // OssUtil's media URI for argument 3.
        return ReadFileToString.fillWordTemplate(OssUtil.getImageAbsolutePath(mContext, OssUtil.getOutputMediaFileUri(3)), wordDetail);
    }

    @Override
    public void coll(boolean isColl) {

        // Called through the view contract with the resulting state; isColl picks the add or
        // remove toast and sets the icon to match.
        if (isColl) {
            ToastUtil.show("加入生词本成功");
            mViewBinding.ivDetailColl.setSelected(true);
        } else {
            ToastUtil.show("移除生词本成功");
            mViewBinding.ivDetailColl.setSelected(false);
        }
    }

    @Override
    public void showError(String msg) {
        // A failed load ends the loading too.
        dialog.dismiss();
        ToastUtil.show(msg);
    }


    class JavaInterface {
        public JavaInterface() {
        }

        @JavascriptInterface
        public void contentHeight(String listString) {
        }
    }
}

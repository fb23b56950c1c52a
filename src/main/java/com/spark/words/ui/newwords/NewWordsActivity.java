/*
 * Shows a word list in a RecyclerView and lets the user filter it by level through a full-screen
 * popup, hide or show definitions, sort, play a pronunciation and toggle an item's collected flag.
 * The activity only sends requests to the presenter, and results come back through the view
 * callbacks. initView builds the adapter and calls loadCategories. showCategories stores the
 * levels and then requests all words. loadSuccess and sortSuccess refill totalList, while
 * loadMoreSuccess appends to the adapter. myLevel holds the current filter and decides which popup
 * row is highlighted.
 */
package com.spark.words.ui.newwords;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityNewWordsBinding;
import com.spark.words.model.DataBean;
import com.spark.words.model.WordLevel;
import com.spark.words.ui.newwords.adapter.NewWordAdapter;
import com.spark.words.widget.MyLoadMoreView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class NewWordsActivity extends BaseActivity<NewWordsPresenter, ActivityNewWordsBinding>
        implements NewWordsContract.View, View.OnClickListener {
    private NewWordAdapter mAdapter;
    /**
     * Passed to the adapter constructor and only ever changed in place (clear, addAll, remove),
     * each change followed by a notify call, so the adapter and the activity read the same rows.
     */
    private List<DataBean> totalList = new ArrayList<>();
    /**
     * Filled by showCategories; entries 0 to 2 back popup rows item1 to item3 and menuOnClick
     * indices 0 to 2.
     */
    private List<WordLevel> wordLevels = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private PopupWindow mPop;
    private TextView item, item1, item2, item3;
    /**
     * Current filter: an instance with a null id is treated by the popup as "all words", otherwise
     * it is one of the wordLevels entries.
     */
    private WordLevel myLevel;

    @Override
    public int getLayoutId() {
        // Registers this screen's page name with GrowingIO as a side effect of supplying the
        // layout id.
        GrowingIO.getInstance().setPageName(this,getPackageName());
        return R.layout.activity_new_words;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mAdapter = new NewWordAdapter(R.layout.item_closestool, totalList);
        mAdapter.setEmptyView(getEmptyView());
        // Waits 1000 ms before asking the presenter for the next page; the answer arrives through
        // loadMoreSuccess, loadMoreError or showError with isLoadMore true.
        mAdapter.setOnLoadMoreListener(() -> mViewBinding.rvNwContent.postDelayed(() -> mPresenter.loadMore(), 1000));
        mAdapter.setListener(new NewWordAdapter.ItemOnClick() {
            @Override
            public void startAudio(int position) {
                startVideo(position);
            }

            @Override
            public void isColl(int position) {
                // Requests the opposite of the item's current flag; the local flag changes only
                // when the presenter calls coll back.
                mPresenter.coll(!totalList.get(position).coll, totalList.get(position).getId(), position);
            }

            @Override
            public void content(int position) {
                TRouter.go("word_detail", new IntentData("wordId", totalList.get(position).getId()).build());
            }
        });
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mViewBinding.tvNwPop.setOnClickListener(this);
        mViewBinding.ivNwPop.setOnClickListener(this);
        mViewBinding.rvNwContent.setHasFixedSize(true);
        mViewBinding.rvNwContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvNwContent.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvNwContent.setAdapter(mAdapter);
        mViewBinding.arlNwHind.setOnClickListener(this);
        mViewBinding.arlNwSort.setOnClickListener(this);
        mViewBinding.ivNwBack.setOnClickListener(this);
        // Runs last so the adapter and listeners exist before any presenter callback can touch
        // them.
        initData();
    }

    private void initData() {
        mPresenter.loadCategories();
        // A fresh WordLevel makes the popup highlight the "all" row until a level is chosen.
        myLevel = new WordLevel();
    }

    /**
     * Plays the English pronunciation for the item; a null URL plays nothing, and each call
     * releases the previous player before replacing mediaPlayer.
     */
    public void startVideo(int position) {
        if (totalList.get(position).getPronunciationEn() != null) {
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(totalList.get(position).getPronunciationEn()));
            // MediaPlayer.create returns null when the source cannot be prepared, so playback is
            // skipped in that case.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nw_back:
                finish();
                break;
            case R.id.tv_nw_pop:
            case R.id.iv_nw_pop:
                // Each opening inflates a new popup through popShow; a tap while it is showing
                // closes it instead.
                if (mPop == null || !mPop.isShowing()) {
                    popShow();
                } else {
                    mPop.dismiss();
                }
                break;
            case R.id.arl_nw_hind:
                // The adapter toggles its own state, and ivNwHind's selected flag mirrors it so
                // the label always names the action the next tap will perform.
                mAdapter.hindContent();
                if (mViewBinding.ivNwHind.isSelected()) {
                    mViewBinding.tvNwHind.setText("隐藏解释");
                    mViewBinding.ivNwHind.setSelected(false);
                } else {
                    mViewBinding.tvNwHind.setText("显示解释");
                    mViewBinding.ivNwHind.setSelected(true);
                }
                break;
            case R.id.arl_nw_sort:
                mPresenter.sort();
                break;
            default:
        }
    }

    /**
     * An empty list hides the allNwTag bar and lets the adapter show the empty image; a non-empty
     * list reverses both.
     */
    private void isEmpty(boolean isEmpty) {
        if (isEmpty) {
            mViewBinding.allNwTag.setVisibility(View.GONE);
        } else {
            mViewBinding.allNwTag.setVisibility(View.VISIBLE);
        }
        mAdapter.isUseEmpty(isEmpty);
    }

    private View getEmptyView() {
        ImageView imageView = new ImageView(this);
        AutoLinearLayout.LayoutParams params;
        params = new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, AutoLinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(R.drawable.empty_newwords);
        return imageView;
    }

    @Override
    public void coll(boolean isAdd, int position) {
        if (isAdd) {
            ToastUtil.show("加入生词本成功");
        } else {
            ToastUtil.show("移除生词本成功");
        }
        // Writes the confirmed state into the row and redraws only that position.
        totalList.get(position).coll = isAdd;
        mAdapter.notifyItemChanged(position);
    }

    private void popShow() {
        initPopWin();
    }

    //弹出词库选择窗口
    private void initPopWin() {
        // The popup is rebuilt on every opening so its highlight always reflects the current
        // myLevel.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_level_all, null);
        item = (TextView) view.findViewById(R.id.tv_pop_item);
        item1 = (TextView) view.findViewById(R.id.tv_pop_item1);
        item2 = (TextView) view.findViewById(R.id.tv_pop_item2);
        item3 = (TextView) view.findViewById(R.id.tv_pop_item3);
        AutoLinearLayout popItem = (AutoLinearLayout) view.findViewById(R.id.all_pop_item);
        AutoLinearLayout popItem1 = (AutoLinearLayout) view.findViewById(R.id.all_pop_item1);
        AutoLinearLayout popItem2 = (AutoLinearLayout) view.findViewById(R.id.all_pop_item2);
        AutoLinearLayout popItem3 = (AutoLinearLayout) view.findViewById(R.id.all_pop_item3);
        AutoRelativeLayout arl_pop_content = (AutoRelativeLayout) view.findViewById(R.id.arl_pop_content);
        // Null id highlights the "all" row; a match with level 0 or 1 highlights item1 or item2;
        // any other id falls through to item3.
        if (myLevel.getId() == null) {
            popItem.setSelected(true);
            popItem1.setSelected(false);
            popItem2.setSelected(false);
            popItem3.setSelected(false);
            item.setTextColor(Color.parseColor("#ef861c"));
            item1.setTextColor(Color.parseColor("#000000"));
            item2.setTextColor(Color.parseColor("#000000"));
            item3.setTextColor(Color.parseColor("#000000"));
        } else if (myLevel.getId().equals(wordLevels.get(0).getId())) {
            popItem.setSelected(false);
            popItem1.setSelected(true);
            popItem2.setSelected(false);
            popItem3.setSelected(false);
            item.setTextColor(Color.parseColor("#000000"));
            item1.setTextColor(Color.parseColor("#ef861c"));
            item2.setTextColor(Color.parseColor("#000000"));
            item3.setTextColor(Color.parseColor("#000000"));
        } else if (myLevel.getId().equals(wordLevels.get(1).getId())) {
            popItem.setSelected(false);
            popItem1.setSelected(false);
            popItem2.setSelected(true);
            popItem3.setSelected(false);
            item.setTextColor(Color.parseColor("#000000"));
            item1.setTextColor(Color.parseColor("#000000"));
            item2.setTextColor(Color.parseColor("#ef861c"));
            item3.setTextColor(Color.parseColor("#000000"));
        } else {
            popItem.setSelected(false);
            popItem1.setSelected(false);
            popItem2.setSelected(false);
            popItem3.setSelected(true);
            item.setTextColor(Color.parseColor("#000000"));
            item1.setTextColor(Color.parseColor("#000000"));
            item2.setTextColor(Color.parseColor("#000000"));
            item3.setTextColor(Color.parseColor("#ef861c"));
        }
        arl_pop_content.setOnClickListener(v -> mPop.dismiss());
        // Rows appear as all, level 0, level 1, level 2, but map to indices 3, 0, 1, 2, so index 3
        // means "all".
        popItem.setOnClickListener(v -> menuOnClick(3));
        popItem1.setOnClickListener(v -> menuOnClick(0));
        popItem2.setOnClickListener(v -> menuOnClick(1));
        popItem3.setOnClickListener(v -> menuOnClick(2));
        // Once levels have arrived, indices 0 to 2 are read, so a non-empty list must hold at
        // least three levels.
        if (wordLevels.size() != 0) {
            item1.setText(wordLevels.get(0).getName());
            item2.setText(wordLevels.get(1).getName());
            item3.setText(wordLevels.get(2).getName());
        }

        // Full-screen and focusable; tapping the arl_pop_content background dismisses it.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPop.showAtLocation(mViewBinding.rvNwContent, Gravity.CENTER, 0, 0);
    }

    /**
     * 菜单点击方法
     * 0~2:对应wordLevels中的词库
     * 3:全部
     */
    private void menuOnClick(int index) {
        // A level row has no level to load until the categories request has returned.
        if (index != 3 && index >= wordLevels.size()) return;
        mPresenter.reSet();
        switch (index) {
            case 0:
                mViewBinding.tvNwPop.setText("简单词汇");
                break;
            case 1:
                mViewBinding.tvNwPop.setText("高频词汇");
                break;
            case 2:
                mViewBinding.tvNwPop.setText("进阶词汇");
                break;
            case 3:
                mViewBinding.tvNwPop.setText("全部词汇");
                break;
        }
        if (index == 3) {
            // Index 3 loads with an empty category id, the same call showCategories makes, and
            // resets myLevel so "all" is highlighted next time.
            mPresenter.loadWords("");
            myLevel = new WordLevel();
        } else {
            mPresenter.loadWords(wordLevels.get(index).getId());
            myLevel = wordLevels.get(index);
        }
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player created by startVideo, if any.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public void loadSuccess(List<DataBean> list) {
        totalList.clear();
        totalList.addAll(list);
        // The empty state is recomputed from the new list before the adapter redraws.
        isEmpty(list.size() == 0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        ToastUtil.show(msg);
        // Only a failed page load switches the adapter's load-more footer to its failed state.
        if (isLoadMore) mAdapter.loadMoreFail();
    }

    @Override
    public void sortSuccess(List<DataBean> list) {
        totalList.clear();
        totalList.addAll(list);
        // Unlike loadSuccess, the empty state is left unchanged here.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delItemSuccess(int position) {
        ToastUtil.show("移除成功");
        totalList.remove(position);
        mAdapter.notifyDataSetChanged();
        // The empty state is rechecked after removal, so deleting the last row shows the empty
        // image.
        isEmpty(totalList.size() == 0);
    }

    @Override
    public void loadMoreSuccess(List<DataBean> list) {
        mAdapter.addData(list);
        // Appends the page, then ends the footer's loading state; loadMoreError instead calls
        // loadMoreEnd to stop further paging.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreError() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showCategories(List<WordLevel> data) {
        wordLevels.clear();
        wordLevels.addAll(data);
        // The first word load starts only after the categories return, so the level names are
        // present before the list appears.
        mPresenter.loadWords("");
    }
}

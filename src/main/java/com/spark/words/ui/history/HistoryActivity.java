/*
 * Shows the word history as a list and lets the user filter it by level, hide explanations, sort
 * and page. The level categories are requested first, and the first word load runs only once
 * showCategories receives them. The presenter answers through the view callbacks: first-page and
 * sorted results replace the contents of totalList in place, and paged results are appended
 * through the adapter. The level popup is rebuilt on every open and highlights its row from
 * myLevel, which menuOnClick updates with each choice.
 */
package com.spark.words.ui.history;

import android.graphics.Color;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityHistoryBinding;
import com.spark.words.model.HistoryDataBean;
import com.spark.words.model.WordLevel;
import com.spark.words.ui.history.adapter.HistoryAdapter;
import com.spark.words.widget.MyLoadMoreView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * History screen: lists words from the presenter, lets the user pick a word level from a popup,
 * toggle explanations and sort; the chosen level is kept in myLevel.
 */
public class HistoryActivity extends BaseActivity<HistoryPresenter, ActivityHistoryBinding>
        implements HistoryContract.View, View.OnClickListener {

    /**
     * Adapter's backing list; callbacks clear and refill it rather than reassigning it, so the
     * adapter keeps this same reference, and item clicks index into it by position.
     */
    private List<HistoryDataBean> totalList = new ArrayList<>();
    private HistoryAdapter mAdapter;

    private PopupWindow mPop;

    /**
     * Filled by showCategories; entries 0 to 2 back popup rows 1 to 3 and menuOnClick positions 0
     * to 2.
     */
    private List<WordLevel> wordLevels = new ArrayList<>();

    private TextView item, item1, item2, item3;
    /**
     * A null id means the "all" row is chosen; otherwise it holds the chosen entry of wordLevels.
     */
    private WordLevel myLevel;


    @Override
    public int getLayoutId() {

        GrowingIO.getInstance().setPageName(this, getPackageName());

        return R.layout.activity_history;
    }

    @Override
    public void initView() {

        removeBackIcon();

        mAdapter = new HistoryAdapter(R.layout.item_closestool, totalList);
        mAdapter.setEmptyView(getEmptyView());

        // Waits 1000 ms before asking for the next page; the outcome returns through
        // loadMoreSuccess, loadMoreError or showError with isMore true.
        mAdapter.setOnLoadMoreListener(() ->
                mViewBinding.rvHsContent.postDelayed(() -> mPresenter.loadMore(), 1000));

        mAdapter.setLoadMoreView(new MyLoadMoreView());

        mViewBinding.rvHsContent.setHasFixedSize(true);
        mViewBinding.rvHsContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvHsContent.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvHsContent.setAdapter(mAdapter);
        mViewBinding.rvHsContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's word id under the key "wordId" to the "word_detail"
                // route.
                TRouter.go("word_detail",
                        new IntentData("wordId", totalList.get(position).getId()).build());
            }
        });

        mViewBinding.tvHistoryPop.setOnClickListener(this);
        mViewBinding.ivHistoryPop.setOnClickListener(this);
        mViewBinding.arlHsHind.setOnClickListener(this);
        mViewBinding.arlHsSort.setOnClickListener(this);
        mViewBinding.ivHsBack.setOnClickListener(this);

        initData();

    }

    private void initData() {

        // Words are not requested here; showCategories starts the first word load after the levels
        // arrive.
        mPresenter.loadCategories();

        // initPopWin highlights the "all" row whenever this object's id is null.
        myLevel = new WordLevel();
    }

    /**
     * Shown by the adapter only while isUseEmpty(true) is in effect, which setEmpty sets from the
     * loaded result.
     */
    private View getEmptyView() {

        View view = new ImageView(this);

        view.setLayoutParams(new AutoLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundResource(R.drawable.empty_history);

        return view;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hs_back:
                finish();
                break;
            case R.id.tv_history_pop:
            case R.id.iv_history_pop:
                // Toggles the popup: an open popup is dismissed, and in every other case a new one
                // is built and shown.
                if (mPop != null) {
                    if (mPop.isShowing()) {
                        mPop.dismiss();
                    } else {
                        popShow();
                    }
                } else {
                    popShow();
                }
                break;
            case R.id.arl_hs_hind:
                // The icon's selected state records which label is showing, so the label and the
                // icon flip together on each tap.
                mAdapter.hindContent();
                if (mViewBinding.ivHistoryHind.isSelected()) {
                    mViewBinding.tvHsHind.setText("隐藏解释");
                    mViewBinding.ivHistoryHind.setSelected(false);
                } else {
                    mViewBinding.tvHsHind.setText("显示解释");
                    mViewBinding.ivHistoryHind.setSelected(true);
                }
                break;
            case R.id.arl_hs_sort:
                // The reordered list comes back through sortSuccess.
                mPresenter.sort();
                break;
        }
    }

    private void popShow() {
        initPopWin();
    }

    private void initPopWin() {

        // Inflated anew on each open, so the row highlight always reflects the current myLevel.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_level_all, null);

        item = view.findViewById(R.id.tv_pop_item);
        item1 = view.findViewById(R.id.tv_pop_item1);
        item2 = view.findViewById(R.id.tv_pop_item2);
        item3 = view.findViewById(R.id.tv_pop_item3);

        AutoLinearLayout all = view.findViewById(R.id.all_pop_item);
        AutoLinearLayout all1 = view.findViewById(R.id.all_pop_item1);
        AutoLinearLayout all2 = view.findViewById(R.id.all_pop_item2);
        AutoLinearLayout all3 = view.findViewById(R.id.all_pop_item3);
        AutoRelativeLayout content = view.findViewById(R.id.arl_pop_content);

        // Picks the highlighted row: a null id selects "all", an id equal to level 0 or level 1
        // selects row 1 or row 2, and any other id falls to row 3; for example, myLevel set to
        // wordLevels.get(2) reaches the else branch.
        if (myLevel.getId() == null) {
            all.setSelected(true);
            all1.setSelected(false);
            all2.setSelected(false);
            all3.setSelected(false);

            item.setTextColor(Color.parseColor("#ef861c"));
            item1.setTextColor(Color.parseColor("#000000"));
            item2.setTextColor(Color.parseColor("#000000"));
            item3.setTextColor(Color.parseColor("#000000"));

        } else if (myLevel.getId().equals(wordLevels.get(0).getId())) {
            all.setSelected(false);
            all1.setSelected(true);
            all2.setSelected(false);
            all3.setSelected(false);
            item.setTextColor(Color.parseColor("#000000"));
            item1.setTextColor(Color.parseColor("#ef861c"));
            item2.setTextColor(Color.parseColor("#000000"));
            item3.setTextColor(Color.parseColor("#000000"));
        } else if (myLevel.getId().equals(wordLevels.get(1).getId())) {
            all.setSelected(false);
            all1.setSelected(false);
            all2.setSelected(true);
            all3.setSelected(false);

            item.setTextColor(Color.parseColor("#000000"));
            item1.setTextColor(Color.parseColor("#000000"));
            item2.setTextColor(Color.parseColor("#ef861c"));
            item3.setTextColor(Color.parseColor("#000000"));
        } else {
            all.setSelected(false);
            all1.setSelected(false);
            all2.setSelected(false);
            all3.setSelected(true);

            item.setTextColor(Color.parseColor("#000000"));
            item1.setTextColor(Color.parseColor("#000000"));
            item2.setTextColor(Color.parseColor("#000000"));
            item3.setTextColor(Color.parseColor("#ef861c"));
        }

        // Tapping the surrounding content area closes the popup without changing the level.
        content.setOnClickListener(v -> {
            mPop.dismiss();


        });

        // The "all" row maps to position 3, while rows 1 to 3 map to positions 0 to 2, so those
        // positions index wordLevels directly.
        all.setOnClickListener(v ->
                menuOnClick(3));

        all1.setOnClickListener(v -> menuOnClick(0));

        all2.setOnClickListener(v -> menuOnClick(1));

        all3.setOnClickListener(v -> menuOnClick(2));

        //设置每项的内容
        if (wordLevels.size() != 0) {
            item1.setText(wordLevels.get(0).getName());
            item2.setText(wordLevels.get(1).getName());
            item3.setText(wordLevels.get(2).getName());
        }
        //设置PopUpWindow的View
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //显示PopUpWindow获取焦点并居中显示
        mPop.showAtLocation(mViewBinding.rvHsContent, Gravity.CENTER, 0, 0);
    }

    private void menuOnClick(int position) {
        // A level row has no level to load until the categories request has returned.
        if (position != 3 && position >= wordLevels.size()) return;

        // The presenter's state is reset before the new level's words are requested.
        mPresenter.reSet();

        switch (position) {
            case 0:
                mViewBinding.tvHistoryPop.setText("简单词汇");
                break;
            case 1:
                mViewBinding.tvHistoryPop.setText("高频词汇");
                break;
            case 2:
                mViewBinding.tvHistoryPop.setText("进阶词汇");
                break;
            case 3:
                mViewBinding.tvHistoryPop.setText("全部词汇");
                break;
            default:
                break;
        }

        // "All" loads with an empty id and restores a fresh myLevel; any other position loads that
        // level's id and keeps the level object, so the next popup highlights its row.
        if (position == 3) {
            mPresenter.loadWords("");
            myLevel = new WordLevel();
        } else {
            mPresenter.loadWords(wordLevels.get(position).getId());
            myLevel = wordLevels.get(position);
        }

        // Dismissed only while showing, since an item tap can arrive after the popup has closed.
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    @Override
    public void loadSuccess(List<HistoryDataBean> words) {
        totalList.clear();
        totalList.addAll(words);

        // A zero-size result hides the allHsTag row and switches the adapter to the empty image;
        // any other size reverses both.
        setEmpty(words.size() == 0);

        mAdapter.notifyDataSetChanged();
    }

    private void setEmpty(boolean empty) {

        if (empty) {
            mViewBinding.allHsTag.setVisibility(View.GONE);
        } else {
            mViewBinding.allHsTag.setVisibility(View.VISIBLE);
        }

        // Switches the adapter's empty view on or off.
        mAdapter.isUseEmpty(empty);
    }

    @Override
    public void showError(String msg, boolean isMore) {
        ToastUtil.show(msg);
        if (isMore) {
            // Only a failure while paging resets the load-more footer; a first-page failure only
            // shows the toast.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void sortSuccess(List<HistoryDataBean> words) {

        // The empty state is not recomputed here, so it stays as the last loadSuccess left it.
        totalList.clear();
        totalList.addAll(words);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuccess(List<HistoryDataBean> words) {
        // Appends the page, and loadMoreComplete lets the footer trigger the next request.
        mAdapter.addData(words);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreError() {
        // loadMoreEnd marks the end of paging, so the footer stops requesting more pages.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showCategories(List<WordLevel> levels) {

        wordLevels.clear();
        wordLevels.addAll(levels);

        // The first word load asks for all levels, with an empty id, the same as the "all" choice
        // in menuOnClick.
        mPresenter.loadWords("");
    }
}

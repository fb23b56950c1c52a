/*
 * Lets the user type a word, shows matching words from the presenter and keeps a history of chosen
 * words. Text edits drive the screen: non-empty text, with spaces removed, asks the presenter for
 * matches and swaps the history list for the results list, while empty text swaps back and clears
 * the results. Choosing a word from either list opens the word detail screen and then asks the
 * presenter to record it. The presenter reports back through the SearchContract.View callbacks,
 * which copy the lists they receive into this class's own lists and refresh the two adapters.
 */
package com.spark.words.ui.search;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivitySearchBinding;
import com.spark.words.model.HotWords;
import com.spark.words.ui.search.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 搜索界面</p>
 */
public class SearchActivity extends BaseActivity<SearchPresenter, ActivitySearchBinding> implements SearchContract.View {

    /**
     * 搜索列表数据源
     */
    private List<HotWords> totalList;

    /**
     * Bound to totalList, which is never replaced, only cleared and refilled, so the adapter
     * always sees the current results.
     */
    private SearchAdapter mAdapter;

    /**
     * 搜索历史数据源
     */
    private List<HotWords> historyList;

    /**
     * Bound to historyList, which is kept the same way as totalList.
     */
    private SearchAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(SearchActivity.this, getPackageName());
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        totalList = new ArrayList<>();
        historyList = new ArrayList<>();
        mAdapter = new SearchAdapter(totalList);
        historyAdapter = new SearchAdapter(historyList);

        mViewBinding.rvSearchHistory.setHasFixedSize(true);
        mViewBinding.rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        //设置RecyclerView 分割线
        mViewBinding.rvSearchHistory.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvSearchHistory.setAdapter(historyAdapter);
        mViewBinding.rvSearchHistory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View type 1 opens and records the word at that position, type 2 clears the whole
                // history, and any other type does nothing.
                switch (adapter.getItemViewType(position)){
                    case 1:
                        TRouter.go("word_detail",
                                new IntentData("wordId", historyList.get(position).getId()).build());
                        mPresenter.saveSelectItem(historyList.get(position));
                        break;
                    case 2:
                        mPresenter.deleteHistory();
                        break;
                }
            }
        });

        mViewBinding.rvSearchSearch.setHasFixedSize(true);
        mViewBinding.rvSearchSearch.setLayoutManager(new LinearLayoutManager(mContext));
        //设置RecyclerView 分割线
        mViewBinding.rvSearchSearch.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvSearchSearch.setAdapter(mAdapter);
        mViewBinding.rvSearchSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes totalList directly, which lines up because mAdapter
                // displays exactly that list.
                TRouter.go("word_detail",
                        new IntentData("wordId", totalList.get(position).getId()).build());
                mPresenter.saveSelectItem(totalList.get(position));
            }
        });

        mViewBinding.etSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All spaces are removed before the check, so " a b " searches for "ab" and text
                // made only of spaces counts as empty.
                String data = s.toString().replaceAll(" ","");
                if (!"".equals(data)){
                    blankShow();
                    mPresenter.loadSearchData(data);
                    hindHistory();
                }else {
                    blankHind();
                    showHistory();
                    // The results are cleared here because no request is sent for empty text, so
                    // loadData is not called.
                    totalList.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        mViewBinding.etSearchContent.setOnKeyListener((v, keyCode, event) -> {
            boolean enter = false;
            // Only the enter key is consumed, on key down and up, and acts once, on key up;
            // returning false lets the EditText handle every other key.
            if(keyCode == KeyEvent.KEYCODE_ENTER){
                if (event.getAction() == KeyEvent.ACTION_UP) searchClick();
                enter = true;
            }
            return enter;
        });

        mViewBinding.tvSearchCancel.setOnClickListener(view -> finish());

        mViewBinding.ivSearchBlank.setOnClickListener(view -> {

            // Setting empty text fires afterTextChanged, which already shows history, hides this
            // button and clears the results; the blankHind call repeats the hiding.
            mViewBinding.etSearchContent.setText("");
            blankHind();
        });

        initData();
    }

    /**
     * Called from initView and again from every onResume.
     */
    private void initData(){
        mPresenter.loadHistoryData();
    }

    /**
     * 搜索点击事件
     */
    private void searchClick(){
        // Enter opens the first result, so with results cat and catch it opens cat; with no
        // results it shows a toast saying the word is not in the word list.
        if (totalList.size() > 0){
            TRouter.go("word_detail", new IntentData("wordId", totalList.get(0).getId()).build());
        }else {
            ToastUtil.show("词库暂无该单词");
        }
    }

    @Override
    public void showHistoryData(List<HotWords> hotWordsList) {
        // A null or empty list leaves the current history entries in place, although the adapter
        // is still refreshed.
        if (hotWordsList != null && hotWordsList.size() != 0) {
            historyList.clear();
            historyList.addAll(hotWordsList);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads history from storage each time the screen resumes, so a word recorded before the
     * detail screen opened shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initData();
    }

    @Override
    public void showSearchData(List<HotWords> hotWordsList) {
        loadData(hotWordsList);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Called after the presenter has reset the stored history, so only the on-screen list needs
     * emptying here.
     */
    @Override
    public void deleteSuccessful() {
        historyList.clear();

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveSuccessful(List<HotWords> hotWordsList) {
        // The presenter passes the stored list here, and that list lacks the trailing
        // clear-history entry that loadHistoryData appends.
        historyList.clear();
        historyList.addAll(hotWordsList);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter reuses one list for both history and search results, so this copies the
     * entries into totalList instead of keeping the presenter's list.
     */
    private void loadData(List<HotWords> hotWordsList) {
        // An empty response clears the previous results, so a query with no matches shows none.
        totalList.clear();
        if (hotWordsList != null && hotWordsList.size() != 0) {
            totalList.addAll(hotWordsList);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏搜索历史 显示搜索内容
     */
    private void hindHistory(){
        // Each visibility helper changes a view only when it is in the opposite state, so calling
        // them repeatedly has no further effect.
        if (mViewBinding.rlSearchHistory.getVisibility() == View.VISIBLE){
            mViewBinding.rlSearchHistory.setVisibility(View.GONE);
        }
        if (mViewBinding.rlSearchSearch.getVisibility() == View.GONE){
            mViewBinding.rlSearchSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示搜索历史 隐藏搜索内容
     */
    private void showHistory(){
        if (mViewBinding.rlSearchHistory.getVisibility() == View.GONE){
            mViewBinding.rlSearchHistory.setVisibility(View.VISIBLE);
        }
        if (mViewBinding.rlSearchSearch.getVisibility() == View.VISIBLE){
            mViewBinding.rlSearchSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 显示搜索框清空按钮
     */
    private void blankShow(){
        if (mViewBinding.ivSearchBlank.getVisibility() == View.GONE){
            mViewBinding.ivSearchBlank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏搜索框清空按钮
     */
    private void blankHind(){
        if (mViewBinding.ivSearchBlank.getVisibility() == View.VISIBLE){
            mViewBinding.ivSearchBlank.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a list of hot words whose heading and labels follow the saved theme, and lets the user
 * open a word, search, scan a code, or page through other hot words. initView wires up the clicks
 * and the adapter, then calls change with the stored theme, which sets the texts and starts the
 * first load through the presenter. The presenter answers through dataSuccess or dataError.
 * totalList is the single list the adapter displays, so refreshing it in place keeps the adapter
 * in step.
 */
package com.spark.words.ui.inquire;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.annotation.aspect.Permission;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseFragment;
import com.spark.words.base.entity.IntentData;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.FragmentInquireBinding;
import com.spark.words.model.HotWords;
import com.spark.words.ui.home.HomeActivity;
import com.spark.words.ui.inquire.adapter.InquireAdapter;
import com.spark.words.ui.scanner.ScannerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询界面
 */

public class InquireFragment extends BaseFragment<InquirePresenter, FragmentInquireBinding> implements InquireContract.View, View.OnClickListener {

    private HomeActivity activity;
    private InquireAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled rather than replaced, because
     * the adapter holds this same instance.
     */
    private List<HotWords> totalList = new ArrayList<>();
    /**
     * Offset passed to loadHotWords; it starts at 0 and grows by 5 on each change click.
     */
    private int count = 0;
    private final int SCANNER_CODE = 0;

    @Override
    public int getLayoutId() {
        GrowingIO.getInstance().setPageName(this, "inquire");
        return R.layout.fragment_inquire;
    }

    @Override
    public void initView() {
        activity = (HomeActivity) mContext;
        mViewBinding.ivInquireIcon.setOnClickListener(this);
        mViewBinding.ivInquireSearch.setOnClickListener(this);
        mViewBinding.tvInquireChange.setOnClickListener(this);
        mViewBinding.tvInquireSearch.setOnClickListener(this);
        mViewBinding.rvInquireList.setHasFixedSize(true);
        mViewBinding.rvInquireList.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvInquireList.addItemDecoration(new SpacesItemDecoration(1));
        mAdapter = new InquireAdapter(R.layout.item_inquire, totalList);
        mViewBinding.rvInquireList.setAdapter(mAdapter);
        mViewBinding.rvInquireList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // position indexes totalList directly, so it must match what the adapter shows.
                // The word id is passed under the key wordId.
                TRouter.go("word_detail", new IntentData("wordId", totalList.get(position).getId()).build());
            }
        });
        change(SpUtil.getTheme());
    }

    private void initData() {
        // reLoad runs before loadHotWords with the current count, so a theme change reloads from
        // the existing offset rather than from 0.
        mPresenter.reLoad();
        mPresenter.loadHotWords(count);
    }

    /**
     * Only themes 0 and 1 change the texts; any other value leaves them as they are but still
     * reloads the data.
     */
    public void change(int theme) {
        switch (theme) {
            case 0:
                mViewBinding.tvInquireHotTitle.setText("每日高考热词");
                mViewBinding.ivInquireIcon.setText("高频词汇");
                break;
            case 1:
                mViewBinding.tvInquireHotTitle.setText("每日考试词汇");
                mViewBinding.ivInquireIcon.setText("核心词汇");
                break;
        }
        initData();
    }

    @SingleClick
    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_inquire_icon:  //更改高频词汇或者核心词汇
                TRouter.go("hifi");
                break;
            case R.id.tv_inquire_search://搜索
                TRouter.go("search");
                break;
            case R.id.iv_inquire_search://扫描二维码
                startScannerForResult();
                break;
            case R.id.tv_inquire_change://热词变换
                // The offset is raised before loading and wrapped after it. From 30, a click loads
                // 35 and then count becomes 0, so the next click loads 5 and offset 0 is never
                // reached by clicking.
                count += 5;
                mPresenter.loadHotWords(count);
                if (count > 30) count = 0;
                break;
        }
    }

    @Permission(Manifest.permission.CAMERA)
    public void startScannerForResult() {
        new IntentIntegrator((HomeActivity) mContext)
                .setOrientationLocked(false)
                .setCaptureActivity(ScannerActivity.class)
                .initiateScan();
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void dataSuccess(List<HotWords> dataArr) {
        totalList.clear();
        totalList.addAll(dataArr);
        mAdapter.notifyDataSetChanged();
    }
}

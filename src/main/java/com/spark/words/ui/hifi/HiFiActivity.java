/*
 * Hosts a three-button, swipeable pager of category pages. initView wires the back and tab
 * buttons, attaches a pager adapter to the still-empty mFragments list, and then asks the
 * presenter for the category tree. When loadSuccess runs, it fills totalList, which each
 * ContentFragment reads by index in its onCreate. It then adds one fragment per top-level entry,
 * refreshes the pager and opens page 1. Tab buttons 1 to 3 move the pager to pages 0 to 2.
 */
package com.spark.words.ui.hifi;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.SpUtil;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityHiFiBinding;
import com.spark.words.model.TreeList;
import com.spark.words.ui.hifi.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HiFiActivity extends BaseActivity<HiFiPresenter, ActivityHiFiBinding>
        implements HiFiContract.View, View.OnClickListener {
    private MyViewPagerAdapter mAdapter;
    /**
     * This list is public because ContentFragment.onCreate reads its entry by page index, so it
     * must be filled before those fragments are created.
     */
    public List<TreeList> totalList = new ArrayList<>();
    /**
     * The same list object is given to the pager adapter, so appending here and notifying the
     * adapter adds pages.
     */
    private List<ContentFragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The page name is set as a side effect of supplying the layout id.
        GrowingIO.getInstance().setPageName(this, "hifi");
        return R.layout.activity_hi_fi;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivHiFiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        mViewBinding.button1.setOnClickListener(this);
        mViewBinding.button2.setOnClickListener(this);
        mViewBinding.button3.setOnClickListener(this);
        // The middle tab starts checked to match page 1, which loadSuccess opens. Its label
        // depends on whether the theme value is 0.
        mViewBinding.button2.setChecked(true);
        mViewBinding.button2.setText(SpUtil.getTheme()==0?"高频词汇":"核心词汇");

        // The adapter starts with no pages, and pages appear only once loadSuccess fills
        // mFragments.
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments);
        // With a limit of 2 and three pages, the other two pages stay created from any page, so
        // swiping between them does not rebuild their lists.
        mViewBinding.mvpHifiContent.setOffscreenPageLimit(2);
        mViewBinding.mvpHifiContent.setAdapter(mAdapter);
        // The load starts only after the adapter is set, so loadSuccess can notify it.
        initData();
    }

    private void initData() {
        mPresenter.loadTreeList();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Buttons 1, 2 and 3 map to pages 0, 1 and 2, and any other id is ignored.
        switch (view.getId()) {
            case R.id.button1:
                dataChange(0);
                break;
            case R.id.button2:
                dataChange(1);
                break;
            case R.id.button3:
                dataChange(2);
                break;
        }
    }

    private void dataChange(int position) {
        mViewBinding.mvpHifiContent.setCurrentItem(position, true);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void loadSuccess(List<TreeList> treeLists) {
        // totalList is replaced before any fragment exists, because each new fragment reads
        // totalList.get(i) in onCreate.
        totalList.clear();
        totalList.addAll(treeLists);
        for (int i = 0; i < treeLists.size(); i++) {
            // Fragment i shows the children of totalList entry i. For example, three entries give
            // pages 0, 1 and 2.
            mFragments.add(ContentFragment.newInstance(i));
        }
        mAdapter.notifyDataSetChanged();
        // This opens the middle page to match the checked middle tab.
        mViewBinding.mvpHifiContent.setCurrentItem(1, true);
    }
}

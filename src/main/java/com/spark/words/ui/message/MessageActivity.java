/*
 * Shows the user's messages in a RecyclerView backed by MessageAdapter over totalList, with paged
 * loading, swipe-to-delete and tap-to-open. initView wires the adapter and touch listener, then
 * asks the presenter for the first page. The presenter answers through the View callbacks, which
 * replace the list, append a page, end or fail paging, or drop a deleted row. Row positions from
 * the touch listener index straight into totalList, so that list must stay in step with what the
 * adapter shows.
 */
package com.spark.words.ui.message;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlaza.TRouter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.spark.words.R;
import com.spark.words.base.BaseActivity;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.base.utils.ToastUtil;
import com.spark.words.databinding.ActivityMessageBinding;
import com.spark.words.model.MessageDataBean;
import com.spark.words.ui.message.adapter.MessageAdapter;
import com.spark.words.widget.MyLoadMoreView;
import com.spark.words.widget.RecyclerTouchListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter, ActivityMessageBinding> implements MessageContract.View {

    private MessageAdapter mAdapter;

    /**
     * Handed to the adapter at construction; showMessageList and delSuccess change it in place and
     * then notify the adapter.
     */
    private List<MessageDataBean> totalList = new ArrayList<>();
    private RecyclerTouchListener onTouchListener;
    private HashMap<String, Object> data = new HashMap<>();

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this registers the page name with GrowingIO each time it
        // is called.
        GrowingIO.getInstance().setPageName(this, this.getPackageName());
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        removeBackIcon();
        mViewBinding.ivMsgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        mAdapter = new MessageAdapter(R.layout.item_message, totalList);
        mAdapter.setEmptyView(getEmptyView());
        // Paging waits 1000 ms before asking the presenter for the next page.
        mAdapter.setOnLoadMoreListener(() -> mViewBinding.rvMsgContent.postDelayed(() -> mPresenter.loadMore(), 1000));
        onTouchListener = new RecyclerTouchListener(this, mViewBinding.rvMsgContent);
        // Swiping a row's content reveals the delete view; its callback sends the message id at
        // that position plus the position itself, which comes back in delSuccess.
        onTouchListener
                .setSwipeOptionViews(R.id.tv_item_delete)
                .setSwipeable(R.id.arl_message_content, R.id.arl_message_back, (viewID, position) -> mPresenter.delMessage(totalList.get(position).getId(), position));
        onTouchListener.setClickable(new RecyclerTouchListener.OnRowClickListener() {
            @Override
            public void onRowClicked(int position) {
                // Clicks on positions past the data, such as a load-more footer row, are ignored
                // instead of indexing out of range.
                if (position < totalList.size()) {
                    data.put("messageId", totalList.get(position).getId());
                    data.put("title", totalList.get(position).getTitle());
                    TRouter.go("message_r", data);
                }
            }

            @Override
            public void onIndependentViewClicked(int independentViewID, int position) {

            }
        });

        mViewBinding.rvMsgContent.addOnItemTouchListener(onTouchListener);

        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mViewBinding.rvMsgContent.setHasFixedSize(true);
        mViewBinding.rvMsgContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvMsgContent.addItemDecoration(new SpacesItemDecoration(10));
        mViewBinding.rvMsgContent.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        mPresenter.loadMessage();
    }

    /**
     * 获取 空视图
     */
    private View getEmptyView() {
        View view = new ImageView(this);
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.empty_message);
        return view;
    }

    @Override
    public void showError(String msg, boolean isMore) {
        ToastUtil.show(msg);
        if (isMore) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void showMessageList(List<MessageDataBean> messages) {
        totalList.clear();
        totalList.addAll(messages);
        // With zero messages the empty image is enabled and the touch listener is detached, so
        // swipes and clicks have no rows to act on.
        mAdapter.isUseEmpty(messages.size() == 0);
        if (messages.size() == 0) {
            mViewBinding.rvMsgContent.removeOnItemTouchListener(onTouchListener);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreSuccess(List<MessageDataBean> messages) {
        mAdapter.addData(messages);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreError() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void delSuccess(int position) {
        ToastUtil.show("移除成功");
        // Removes by position, so the position must still match totalList; the empty view is
        // enabled once the last message is gone.
        totalList.remove(position);
        mAdapter.notifyDataSetChanged();
        mAdapter.isUseEmpty(totalList.size() == 0);
    }
}

/*
 * Shows one page of the category pager as a vertical list of cards. The page index comes from the
 * fragment arguments. onAttach stores the host activity, and onCreate then copies the children of
 * that activity's totalList entry at this index into childList, so totalList must already be
 * filled when the fragment is created. onViewCreated builds the list and its adapter. Taps on a
 * card's article link route to the article screen for that card, and taps on a card header scroll
 * the list back to its first row. The remaining lifecycle overrides only forward events to the
 * analytics agent.
 */
package com.spark.words.ui.hifi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaza.TRouter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.spark.words.R;
import com.spark.words.base.utils.SpacesItemDecoration;
import com.spark.words.model.TreeList;
import com.spark.words.ui.hifi.adapter.ContentAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class ContentFragment extends Fragment {
    private RecyclerView rv;
    private HiFiActivity mActivity;
    private ContentAdapter mAdapter;
    /**
     * Filled in onCreate before the adapter is built in onViewCreated, so the adapter starts with
     * this page's full list.
     */
    private List<TreeList> childList = new ArrayList<>();
    /**
     * Route parameters are reused across taps, and each article tap overwrites the same three
     * keys.
     */
    private HashMap<String, Object> data = new HashMap<>();

    /**
     * The index is kept in the arguments so it is restored with the fragment, and it must be a
     * valid index into the host's totalList.
     */
    public static ContentFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast fails if the host is any other activity, and it must run before onCreate,
        // which reads mActivity.totalList.
        mActivity = (HiFiActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing first keeps a repeated onCreate from appending the children a second time.
        childList.clear();
        // If the fragment was built without newInstance, the arguments are null, and an index past
        // the end of totalList throws.
        childList.addAll(mActivity.totalList.get(getArguments().getInt("position")).getChildren());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_hifi_content, null);
        AutoUtils.autoSize(view);
        rv = (RecyclerView) view.findViewById(R.id.rv_hifi_content);
        GrowingIO.getInstance().setPageName(this, "hifiContent");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ContentAdapter(R.layout.item_hifi_content, childList);
        mAdapter.setClickListener(new ContentAdapter.ContentItemClick() {
            @Override
            public void onReciteClick(int position) {
                // The position comes from the adapter, so tapping the article link on the third
                // card sends childList.get(2).getId().
                data.put("categoriesId", childList.get(position).getId());
                data.put("nightReadingArticleId", "0");
                data.put("type", "1");
                TRouter.go("article", data);
            }

            @Override
            public void onContentClick() {
                // After a header tap folds or unfolds a card, the list returns to its first row.
                rv.scrollToPosition(0);
            }
        });
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // This adds a 10-unit gap between cards.
        rv.addItemDecoration(new SpacesItemDecoration(10));
        rv.setAdapter(mAdapter);
    }

    /**
     * This override and the three below it only pass the lifecycle change to the analytics agent
     * after the framework call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}

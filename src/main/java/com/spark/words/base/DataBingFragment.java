/*
 * Support fragment base that inflates the layout named by getLayoutId, binds it with data binding,
 * and then runs the presenter and view setup hooks. Its other overrides forward pause, resume,
 * hidden and user-visible changes to the GrowingIO VdsAgent after the normal Fragment handling.
 */
package com.spark.words.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class DataBingFragment<B extends ViewDataBinding> extends Fragment{

   public Context mContext;

    public B mViewBinding;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a Context from attach onward.
        mContext=context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, layout_ attributes on the layout's root element are not applied.
        View view=inflater.inflate(getLayoutId(), null, false);
        mViewBinding= DataBindingUtil.bind(view);
        // The binding is assigned first so both hooks can use mViewBinding. The presenter is
        // created before initView so initView can call it.
        initPresenter();
        initView();
        return view;
    }

    /**
     * No-op by default; BaseFragment overrides it to build the presenter.
     */
    protected void initPresenter(){

    }
    public abstract int getLayoutId();

    public abstract void initView();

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

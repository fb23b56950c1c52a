/*
 * Fragment base that creates its presenter by reflection from the first generic type argument and
 * detaches it on destroy. Creation runs from DataBingFragment.onCreateView through the
 * initPresenter hook, after the binding exists. The presenter then receives this fragment as its
 * view.
 */
package com.spark.words.base;

import android.databinding.ViewDataBinding;

import com.spark.words.base.utils.InstanceUtil;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends DataBingFragment<B> {
    public P mPresenter;

    @Override
    protected void initPresenter() {
        // Builds a presenter only for a fragment that implements BaseView and whose direct
        // superclass is parameterized. For example, class X extends BaseFragment<MyPresenter,
        // MyBinding> implements BaseView yields MyPresenter.
        if (this instanceof BaseView && getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments().length > 0) {
            Class presenterClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mPresenter = InstanceUtil.getInstance(presenterClass);
            mPresenter.setView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers fragments that never got a presenter.
        if (mPresenter != null)
            mPresenter.onDetached();
    }
}

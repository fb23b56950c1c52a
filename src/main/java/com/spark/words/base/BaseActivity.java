/*
 * Extends the binding activity with a presenter that is built during onCreate, given this activity
 * as its view, and detached after the activity is destroyed.
 */
package com.spark.words.base;

import android.databinding.ViewDataBinding;

import com.spark.words.base.utils.InstanceUtil;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends DataBindingActivity<B> {
    public P mPresenter;

    @Override
    protected void initPresenter() {
        // Same rule as BaseFragment: only a BaseView whose direct superclass names the presenter.
        if (this instanceof BaseView && getClass().getGenericSuperclass() instanceof ParameterizedType && ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments().length > 0) {
            // For a class extending BaseActivity<LoginPresenter, ActivityLoginBinding>, argument 0
            // is LoginPresenter, which InstanceUtil.getInstance receives.
            Class presenterClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mPresenter = InstanceUtil.getInstance(presenterClass);
            mPresenter.setView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the class did not meet the rule above.
        if (mPresenter != null)
            mPresenter.onDetached();
    }
}

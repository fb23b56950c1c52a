package com.spark.words.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanlaza.TRouter;
import com.spark.words.aop.PermissionAspect;

public abstract class DataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public Context mContext;

    public B mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Called before any subclass setup, so getLayoutId must not depend on fields set in
        // initView.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Extras are bound before initView, which reads them.
        TRouter.bind(this);
        // The presenter exists before initView, so views can use it there.
        initPresenter();
        initView();
    }

    protected void initPresenter() {

    }

    /**
     * Hands the answer to a permission request on to the @Permission aspect that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on. PermissionAspect ignores request codes other than its own.
        PermissionAspect.onResult(requestCode, grantResults);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * The theme has no action bar, so there is no home icon to hide.
     */
    public void removeBackIcon() {
    }
}

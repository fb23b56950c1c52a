/*
 * Gives typed access to the views of activity_login: two EditText fields, four ImageViews and six
 * TextViews under a LinearLayout root. Each factory either inflates through DataBindingUtil or
 * inflates plainly and passes the view to bind, which checks the root tag. The constructor then
 * fills every field from one mapBindings call. No variables are declared, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.spark.words.R;

/**
 * Binding for activity_login, which declares no variables: one field per view with an id.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids go to slots 1 to 12; slot 0 is the root. Each number must match the index the
     * constructor reads, e.g. R.id.et_login_pwd goes to 4 and becomes etLoginPwd.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_login_back, 1);
        sViewsWithIds.put(R.id.et_login_phone, 2);
        sViewsWithIds.put(R.id.iv_login_blank1, 3);
        sViewsWithIds.put(R.id.et_login_pwd, 4);
        sViewsWithIds.put(R.id.iv_login_blank2, 5);
        sViewsWithIds.put(R.id.iv_login_blank3, 6);
        sViewsWithIds.put(R.id.tv_login_login, 7);
        sViewsWithIds.put(R.id.tv_login_register, 8);
        sViewsWithIds.put(R.id.tv_login_miss, 9);
        sViewsWithIds.put(R.id.iv_login_qq, 10);
        sViewsWithIds.put(R.id.iv_login_wx, 11);
        sViewsWithIds.put(R.id.iv_login_wb, 12);
    }

    public final EditText etLoginPhone;
    public final EditText etLoginPwd;
    public final ImageView ivLoginBack;
    public final ImageView ivLoginBlank1;
    public final ImageView ivLoginBlank2;
    public final ImageView ivLoginBlank3;
    /**
     * These three fields are declared and cast as TextView, so the views at slots 10, 12 and 11
     * must be TextView or a subclass whatever their prefix suggests.
     */
    public final TextView ivLoginQq;
    public final TextView ivLoginWb;
    public final TextView ivLoginWx;
    private final LinearLayout mboundView0;
    public final TextView tvLoginLogin;
    public final TextView tvLoginMiss;
    public final TextView tvLoginRegister;
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots are twelve mapped ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etLoginPhone = (EditText) bindings[2];
        this.etLoginPwd = (EditText) bindings[4];
        this.ivLoginBack = (ImageView) bindings[1];
        this.ivLoginBlank1 = (ImageView) bindings[3];
        this.ivLoginBlank2 = (ImageView) bindings[5];
        this.ivLoginBlank3 = (ImageView) bindings[6];
        this.ivLoginQq = (TextView) bindings[10];
        this.ivLoginWb = (TextView) bindings[12];
        this.ivLoginWx = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root stays private. Its layout tag is dropped once mapping is done.
        this.mboundView0.setTag(null);
        this.tvLoginLogin = (TextView) bindings[7];
        this.tvLoginMiss = (TextView) bindings[9];
        this.tvLoginRegister = (TextView) bindings[8];
        setRootTag(root);
        // Because of this call, a new binding reports pending bindings until its first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is refused and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and stays unattached. bind then enforces the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The message includes whatever tag was found, null included, so a wrong layout passed
        // here is easy to spot.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of activity_register: four EditTexts, six ImageViews, three
 * TextViews, a CountdownView and a RelativeLayout root, the root also exposed as
 * rlRegisterContent. Each factory ends in the constructor, which fills all fifteen fields from one
 * mapBindings call after bind has checked the root tag. No variables are declared, so the only
 * state is a dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears, all under this object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import com.spark.words.R;

/**
 * Binding for activity_register, which declares no variables: one field per view with an id.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids take slots 1 to 14. The root is not listed and still lands in slot 0, where the
     * constructor reads it as rlRegisterContent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the array index the constructor reads, e.g. R.id.et_register_pwd is 10
        // and becomes etRegisterPwd.
        sViewsWithIds.put(R.id.iv_register_back, 1);
        sViewsWithIds.put(R.id.et_register_nick, 2);
        sViewsWithIds.put(R.id.iv_register_blank1, 3);
        sViewsWithIds.put(R.id.et_register_phone, 4);
        sViewsWithIds.put(R.id.iv_register_blank2, 5);
        sViewsWithIds.put(R.id.et_register_code, 6);
        sViewsWithIds.put(R.id.iv_register_blank3, 7);
        sViewsWithIds.put(R.id.tv_register_code, 8);
        sViewsWithIds.put(R.id.cv_register_code, 9);
        sViewsWithIds.put(R.id.et_register_pwd, 10);
        sViewsWithIds.put(R.id.iv_register_blank4, 11);
        sViewsWithIds.put(R.id.iv_register_blank5, 12);
        sViewsWithIds.put(R.id.tv_register_register, 13);
        sViewsWithIds.put(R.id.tv_register_login, 14);
    }

    public final CountdownView cvRegisterCode;
    public final EditText etRegisterCode;
    public final EditText etRegisterNick;
    public final EditText etRegisterPhone;
    public final EditText etRegisterPwd;
    public final ImageView ivRegisterBack;
    public final ImageView ivRegisterBlank1;
    public final ImageView ivRegisterBlank2;
    public final ImageView ivRegisterBlank3;
    public final ImageView ivRegisterBlank4;
    public final ImageView ivRegisterBlank5;
    public final RelativeLayout rlRegisterContent;
    public final TextView tvRegisterCode;
    public final TextView tvRegisterLogin;
    public final TextView tvRegisterRegister;
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: fourteen mapped ids plus the root. Adding an id without raising this size
        // would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Slot 9 must be a CountdownView or a subclass, or this cast throws ClassCastException.
        this.cvRegisterCode = (CountdownView) bindings[9];
        this.etRegisterCode = (EditText) bindings[6];
        this.etRegisterNick = (EditText) bindings[2];
        this.etRegisterPhone = (EditText) bindings[4];
        this.etRegisterPwd = (EditText) bindings[10];
        this.ivRegisterBack = (ImageView) bindings[1];
        this.ivRegisterBlank1 = (ImageView) bindings[3];
        this.ivRegisterBlank2 = (ImageView) bindings[5];
        this.ivRegisterBlank3 = (ImageView) bindings[7];
        this.ivRegisterBlank4 = (ImageView) bindings[11];
        this.ivRegisterBlank5 = (ImageView) bindings[12];
        // Unlike the other layouts, the root here is public, so callers can reach the
        // RelativeLayout directly.
        this.rlRegisterContent = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag below then ties the root to this
        // binding.
        this.rlRegisterContent.setTag(null);
        this.tvRegisterCode = (TextView) bindings[8];
        this.tvRegisterLogin = (TextView) bindings[14];
        this.tvRegisterRegister = (TextView) bindings[13];
        setRootTag(root);
        // Called after every field is set, so the binding reports pending work until its first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the binding, since there are no variables to track apart. It
            // overwrites the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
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
            // Reads and clears the flags under the lock shared with invalidateAll. No expression
            // exists, so no view is updated.
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly for activity_register passes. Any other view, untagged ones
        // included, throws before a binding is built.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}

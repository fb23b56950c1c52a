/*
 * Gives typed access to the views of the activity_miss_pwd layout, including two EditTexts and a
 * CountdownView, so callers can reach them without findViewById. A root view comes from an inflate
 * overload or from bind, which checks its layout tag before the constructor maps the tree once
 * with mapBindings. No layout variables or observable fields are declared, so the dirty-flag
 * methods only mark work as pending and then clear it.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.spark.words.widget.AutoToolbar;

public class ActivityMissPwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_miss_back, 2);
        sViewsWithIds.put(R.id.et_miss_phone, 3);
        sViewsWithIds.put(R.id.iv_miss_blank1, 4);
        sViewsWithIds.put(R.id.et_miss_code, 5);
        sViewsWithIds.put(R.id.tv_miss_code, 6);
        sViewsWithIds.put(R.id.cv_miss_code, 7);
        sViewsWithIds.put(R.id.iv_miss_blank2, 8);
        sViewsWithIds.put(R.id.tv_miss_next, 9);
    }

    @NonNull
    public final CountdownView cvMissCode;
    @NonNull
    public final EditText etMissCode;
    @NonNull
    public final EditText etMissPhone;
    @NonNull
    public final ImageView ivMissBack;
    @NonNull
    public final ImageView ivMissBlank1;
    @NonNull
    public final ImageView ivMissBlank2;
    private final RelativeLayout mboundView0;
    @NonNull
    public final AutoToolbar toolbar;
    @NonNull
    public final TextView tvMissCode;
    @NonNull
    public final TextView tvMissNext;

    /**
     * All bits are set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMissPwdBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The size 10 covers the root plus nine ids. The casts rely on the layout's view types:
        // bindings[7], from R.id.cv_miss_code, must be a CountdownView or a ClassCastException
        // follows.
        final Object[] bindings = mapBindings(component, root, 10, sIncludes, sViewsWithIds);
        this.cvMissCode = (CountdownView) bindings[7];
        this.etMissCode = (EditText) bindings[5];
        this.etMissPhone = (EditText) bindings[3];
        this.ivMissBack = (ImageView) bindings[2];
        this.ivMissBlank1 = (ImageView) bindings[4];
        this.ivMissBlank2 = (ImageView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, because the tag is only needed to recognise
        // the layout.
        this.mboundView0.setTag(null);
        this.toolbar = (AutoToolbar) bindings[1];
        this.tvMissCode = (TextView) bindings[6];
        this.tvMissNext = (TextView) bindings[9];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags happen under this monitor, and the reads in hasPendingBindings and
        // executeBindings use the same lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    @NonNull
    public static ActivityMissPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMissPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves layout params against root and attaches the view when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityMissPwdBinding>inflate(inflater, R.layout.activity_miss_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMissPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMissPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned detached and then
        // validated by bind.
        return bind(inflater.inflate(R.layout.activity_miss_pwd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMissPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMissPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, means the view did not come from activity_miss_pwd, so a
        // RuntimeException is thrown before any cast happens.
        if (!("layout/activity_miss_pwd_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMissPwdBinding(bindingComponent, view);
    }
}

/*
 * Wraps the activity_fast layout in a binding holding its root RelativeLayout, toolbar, back
 * image, MyViewPager, progress bar and two text views. The static slot table and mapBindings
 * locate each view once, and the constructor casts them into final fields. The inflate overloads
 * and bind build instances, and bind insists on this layout's root tag. The class has no
 * variables, so its flag methods only mark and clear a pending rebind.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spark.words.R;

public class ActivityFastBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seven slots in all: the root at 0, then toolbar, back image, pager, progress text,
        // progress bar and time text at 1 to 6.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_detail_back, 2);
        sViewsWithIds.put(R.id.vp_fast_content, 3);
        sViewsWithIds.put(R.id.tv_fast_progress, 4);
        sViewsWithIds.put(R.id.pb_fast_progress, 5);
        sViewsWithIds.put(R.id.tv_fast_time, 6);
    }
    // views
    public final android.widget.ImageView ivDetailBack;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.ProgressBar pbFastProgress;
    public final com.spark.words.widget.AutoToolbar toolbar;
    public final android.widget.TextView tvFastProgress;
    public final android.widget.TextView tvFastTime;
    public final com.spark.words.widget.MyViewPager vpFastContent;

    public ActivityFastBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 must equal the root plus the six table entries, since the casts below read
        // slots up to index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivDetailBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag from the root once it has been captured as slot 0.
        this.mboundView0.setTag(null);
        this.pbFastProgress = (android.widget.ProgressBar) bindings[5];
        this.toolbar = (com.spark.words.widget.AutoToolbar) bindings[1];
        this.tvFastProgress = (android.widget.TextView) bindings[4];
        this.tvFastTime = (android.widget.TextView) bindings[6];
        this.vpFastContent = (com.spark.words.widget.MyViewPager) bindings[3];
        // Records this binding on the root view before the first invalidation is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single defined flag, 0x1, which makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables to set.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them to zero under the lock; with nothing bound, no view is
        // updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityFastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands inflation to DataBindingUtil with the activity_fast layout id; attaching to root
        // happens only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityFastBinding>inflate(inflater, R.layout.activity_fast, root, attachToRoot, bindingComponent);
    }
    public static ActivityFastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFastBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means no layout params from a container, and the result still has to pass
        // bind's tag check.
        return bind(inflater.inflate(R.layout.activity_fast, null, false), bindingComponent);
    }
    public static ActivityFastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFastBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_fast_0, including one with no tag, causes a
        // RuntimeException rather than a binding.
        if (!"layout/activity_fast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFastBinding(bindingComponent, view);
    }
}

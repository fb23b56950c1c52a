/*
 * Gives typed access to the views of the activity_history layout, so callers can reach them
 * without findViewById. A static inflate or bind method gets a root view, checks its layout tag
 * and passes it to the constructor. The constructor walks the view tree once through mapBindings
 * and fills the final fields from the array that call returns. No layout variables or observable
 * fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * a dirty flag.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spark.words.R;
import com.spark.words.widget.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ActivityHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_hs_back, 2);
        sViewsWithIds.put(R.id.iv_history_pop, 3);
        sViewsWithIds.put(R.id.tv_history_pop, 4);
        sViewsWithIds.put(R.id.all_hs_tag, 5);
        sViewsWithIds.put(R.id.arl_hs_hind, 6);
        sViewsWithIds.put(R.id.iv_history_hind, 7);
        sViewsWithIds.put(R.id.tv_hs_hind, 8);
        sViewsWithIds.put(R.id.arl_hs_sort, 9);
        sViewsWithIds.put(R.id.tv_hs_sort, 10);
        sViewsWithIds.put(R.id.rv_hs_content, 11);
    }

    @NonNull
    public final AutoLinearLayout allHsTag;
    @NonNull
    public final AutoRelativeLayout arlHsHind;
    @NonNull
    public final AutoRelativeLayout arlHsSort;
    @NonNull
    public final ImageView ivHistoryHind;
    @NonNull
    public final ImageView ivHistoryPop;
    @NonNull
    public final ImageView ivHsBack;
    /**
     * The root RelativeLayout stays private; callers reach it through getRoot().
     */
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvHsContent;
    @NonNull
    public final AutoToolbar toolbar;
    @NonNull
    public final TextView tvHistoryPop;
    @NonNull
    public final TextView tvHsHind;
    @NonNull
    public final TextView tvHsSort;

    /**
     * Starts with every bit set, so pending work is reported before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityHistoryBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The size 12 is the root plus the eleven ids in sViewsWithIds. Each cast below must match
        // the view type in the layout: bindings[10] is R.id.tv_hs_sort, a TextView, and any
        // mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(component, root, 12, sIncludes, sViewsWithIds);
        this.allHsTag = (AutoLinearLayout) bindings[5];
        this.arlHsHind = (AutoRelativeLayout) bindings[6];
        this.arlHsSort = (AutoRelativeLayout) bindings[9];
        this.ivHistoryHind = (ImageView) bindings[7];
        this.ivHistoryPop = (ImageView) bindings[3];
        this.ivHsBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the root has been mapped, its layout tag is no longer needed, so it is cleared.
        this.mboundView0.setTag(null);
        this.rvHsContent = (RecyclerView) bindings[11];
        this.toolbar = (AutoToolbar) bindings[1];
        this.tvHistoryPop = (TextView) bindings[4];
        this.tvHsHind = (TextView) bindings[8];
        this.tvHsSort = (TextView) bindings[10];
        // Links the root view back to this binding so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read
        // under this same monitor.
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
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, so root supplies layout params and, when attachToRoot is
        // true, also receives the inflated view.
        return DataBindingUtil.<ActivityHistoryBinding>inflate(inflater, R.layout.activity_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container; the result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with a null tag, fails this check and throws
        // instead of producing a wrongly cast binding.
        if (!("layout/activity_history_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHistoryBinding(bindingComponent, view);
    }
}

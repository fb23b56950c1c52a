/*
 * Gives typed access to the views of the activity_new_words layout, so callers can reach them
 * without findViewById. The inflate overloads and bind all end in the constructor: bind first
 * checks the root's layout tag, then the constructor walks the tree once with mapBindings and
 * assigns the final fields by slot. No layout variables or observable fields exist, so the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a
 * flag.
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

public class ActivityNewWordsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_nw_back, 2);
        sViewsWithIds.put(R.id.iv_nw_pop, 3);
        sViewsWithIds.put(R.id.tv_nw_pop, 4);
        sViewsWithIds.put(R.id.all_nw_tag, 5);
        sViewsWithIds.put(R.id.arl_nw_hind, 6);
        sViewsWithIds.put(R.id.iv_nw_hind, 7);
        sViewsWithIds.put(R.id.tv_nw_hind, 8);
        sViewsWithIds.put(R.id.arl_nw_sort, 9);
        sViewsWithIds.put(R.id.tv_nw_sort, 10);
        sViewsWithIds.put(R.id.rv_nw_content, 11);
    }

    @NonNull
    public final AutoLinearLayout allNwTag;
    @NonNull
    public final AutoRelativeLayout arlNwHind;
    @NonNull
    public final AutoRelativeLayout arlNwSort;
    @NonNull
    public final ImageView ivNwBack;
    @NonNull
    public final ImageView ivNwHind;
    @NonNull
    public final ImageView ivNwPop;
    /**
     * The root RelativeLayout is kept private and is reached through getRoot().
     */
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvNwContent;
    @NonNull
    public final AutoToolbar toolbar;
    @NonNull
    public final TextView tvNwHind;
    @NonNull
    public final TextView tvNwPop;
    @NonNull
    public final TextView tvNwSort;

    /**
     * The -1L start sets every bit, so the binding counts as pending before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewWordsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The size 12 is the root plus eleven ids. Each cast depends on the view type in the
        // layout: bindings[11] is R.id.rv_nw_content and must be a RecyclerView, or a
        // ClassCastException is thrown.
        final Object[] bindings = mapBindings(component, root, 12, sIncludes, sViewsWithIds);
        this.allNwTag = (AutoLinearLayout) bindings[5];
        this.arlNwHind = (AutoRelativeLayout) bindings[6];
        this.arlNwSort = (AutoRelativeLayout) bindings[9];
        this.ivNwBack = (ImageView) bindings[2];
        this.ivNwHind = (ImageView) bindings[7];
        this.ivNwPop = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has done its job in bind and mapBindings, so it is cleared here.
        this.mboundView0.setTag(null);
        this.rvNwContent = (RecyclerView) bindings[11];
        this.toolbar = (AutoToolbar) bindings[1];
        this.tvNwHind = (TextView) bindings[8];
        this.tvNwPop = (TextView) bindings[4];
        this.tvNwSort = (TextView) bindings[10];
        // Ties the root view to this binding so that DataBindingUtil.getBinding can look it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with hasPendingBindings and executeBindings, and each of them
        // reads or writes it under this monitor.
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
    public static ActivityNewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses root for layout params and adds the inflated view to it when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityNewWordsBinding>inflate(inflater, R.layout.activity_new_words, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_new_words, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewWordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or the tag of any other layout fails here, which stops a binding from being
        // built with casts that do not fit the view.
        if (!("layout/activity_new_words_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewWordsBinding(bindingComponent, view);
    }
}

/*
 * Maps the views of activity_article_list to typed fields, exposing the back ImageView and the
 * RecyclerView that holds the list. mapBindings fills a slot array from the id table, the root in
 * slot 0, and the constructor casts each slot to its field before marking the binding dirty. No
 * variables are declared, so the variable and field-change hooks return false and a rebind only
 * resets the dirty flag. The inflate overloads without a parent and both bind overloads pass
 * through the tag check in bind.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.spark.words.R;

/**
 * Binding for activity_article_list, which declares no variables: one field per view with an id.
 */
public class ActivityArticleListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_article_l_back goes to slot 1 and rv_article_l_content to slot 2; the casts below rely on
     * these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_article_l_back, 1);
        sViewsWithIds.put(R.id.rv_article_l_content, 2);
    }

    public final ImageView ivArticleLBack;
    private final LinearLayout mboundView0;
    public final RecyclerView rvArticleLContent;
    /**
     * All bits set until invalidateAll in the constructor narrows it to the one bit used here.
     */
    private long mDirtyFlags = -1L;

    public ActivityArticleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size three covers the root and the two id views; a larger table needs a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivArticleLBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root loses its layout tag here, so calling bind on it again throws.
        this.mboundView0.setTag(null);
        this.rvArticleLContent = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flags are guarded by this binding's lock; requestRebind runs outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Read and zeroed together under the lock; the value is unused because no variable
            // drives any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityArticleListBinding>inflate(inflater, R.layout.activity_article_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityArticleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated with no parent and checked by bind, unlike the overload above that
     * hands the parent to DataBindingUtil.
     */
    public static ActivityArticleListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_article_list, null, false), bindingComponent);
    }
    public static ActivityArticleListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_article_list carries this tag after inflation; any other view
        // throws here.
        if (!"layout/activity_article_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleListBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_article layout to typed view fields. A static table gives each view id a
 * slot, the constructor pulls the views out of the inflated tree by slot and casts them, and the
 * static inflate and bind methods create instances after checking the root's layout tag. No
 * variables or expressions are declared, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings changes no view.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spark.words.R;

public class ActivityArticleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 belongs to the root,
     * so the five ids take slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_article_back, 2);
        sViewsWithIds.put(R.id.tv_tb_title, 3);
        sViewsWithIds.put(R.id.tv_article_list, 4);
        sViewsWithIds.put(R.id.wv_article_content, 5);
    }
    // views
    public final android.widget.ImageView ivArticleBack;
    private final android.widget.RelativeLayout mboundView0;
    public final com.spark.words.widget.AutoToolbar toolbar;
    public final android.widget.TextView tvArticleList;
    public final android.widget.TextView tvTbTitle;
    public final android.webkit.WebView wvArticleContent;

    public ActivityArticleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, the root plus the five ids above; each cast below must match the view's type
        // in the layout or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArticleBack = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on view 0 that bind checks for.
        this.mboundView0.setTag(null);
        this.toolbar = (com.spark.words.widget.AutoToolbar) bindings[1];
        this.tvArticleList = (android.widget.TextView) bindings[4];
        this.tvTbTitle = (android.widget.TextView) bindings[3];
        this.wvArticleContent = (android.webkit.WebView) bindings[5];
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings reports true until executeBindings
        // first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever flags are set with bit 0 alone, the only flag listed below;
                // any nonzero value counts as pending.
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
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so an invalidation
        // can't slip in between the read and the clear; nothing else follows because no view takes
        // a bound value.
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

    public static ActivityArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityArticleBinding>inflate(inflater, R.layout.activity_article, root, attachToRoot, bindingComponent);
    }
    public static ActivityArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * applies and the root's layout_ attributes get no parent layout params.
     */
    public static ActivityArticleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_article, null, false), bindingComponent);
    }
    public static ActivityArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityArticleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleBinding(bindingComponent, view);
    }
}

/*
 * Binds the activity_hi_fi_detail layout, the largest set here, to typed fields. It holds ten
 * id-tagged views plus the root RelativeLayout: toolbar, back image, title, a tag row with two
 * AutoRelativeLayouts holding an image and texts, and a RecyclerView. A static id-to-slot table
 * drives one mapBindings pass in the constructor, whose casts fill the fields. Static inflate and
 * bind create instances only for views carrying this layout's tag. With no variables, the dirty
 * flag only marks that a rebind is pending.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spark.words.R;

public class ActivityHiFiDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_hfdt_back, 2);
        sViewsWithIds.put(R.id.tv_hfdt_title, 3);
        sViewsWithIds.put(R.id.all_hfdt_tag, 4);
        sViewsWithIds.put(R.id.arl_hfdt_hind, 5);
        sViewsWithIds.put(R.id.iv_hfdt_hind, 6);
        sViewsWithIds.put(R.id.tv_hfdt_hind, 7);
        sViewsWithIds.put(R.id.arl_hfdt_sort, 8);
        sViewsWithIds.put(R.id.tv_hfdt_sort, 9);
        // Ten ids take slots 1 to 10, and slot 0 stays for the root; rvHfdtContent is the last, at
        // 10.
        sViewsWithIds.put(R.id.rv_hfdt_content, 10);
    }
    // views
    public final com.zhy.autolayout.AutoLinearLayout allHfdtTag;
    public final com.zhy.autolayout.AutoRelativeLayout arlHfdtHind;
    public final com.zhy.autolayout.AutoRelativeLayout arlHfdtSort;
    public final android.widget.ImageView ivHfdtBack;
    public final android.widget.ImageView ivHfdtHind;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvHfdtContent;
    public final com.spark.words.widget.AutoToolbar toolbar;
    public final android.widget.TextView tvHfdtHind;
    public final android.widget.TextView tvHfdtSort;
    public final android.widget.TextView tvHfdtTitle;

    public ActivityHiFiDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, root plus ten ids; a smaller count would leave higher ids without a slot
        // for the casts to read.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.allHfdtTag = (com.zhy.autolayout.AutoLinearLayout) bindings[4];
        this.arlHfdtHind = (com.zhy.autolayout.AutoRelativeLayout) bindings[5];
        this.arlHfdtSort = (com.zhy.autolayout.AutoRelativeLayout) bindings[8];
        this.ivHfdtBack = (android.widget.ImageView) bindings[2];
        this.ivHfdtHind = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once slot 0 is captured, so the same view no longer passes
        // bind's check.
        this.mboundView0.setTag(null);
        this.rvHfdtContent = (android.support.v7.widget.RecyclerView) bindings[10];
        this.toolbar = (com.spark.words.widget.AutoToolbar) bindings[1];
        this.tvHfdtHind = (android.widget.TextView) bindings[7];
        this.tvHfdtSort = (android.widget.TextView) bindings[9];
        this.tvHfdtTitle = (android.widget.TextView) bindings[3];
        // Attaches this binding to the root view, then invalidateAll queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0, the only mapped flag, replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known to this layout, so every id is declined.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock; the pass then ends with no view
        // changed.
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

    public static ActivityHiFiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHiFiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the activity_hi_fi_detail layout id and the caller's
        // parent and attach choice.
        return android.databinding.DataBindingUtil.<ActivityHiFiDetailBinding>inflate(inflater, R.layout.activity_hi_fi_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityHiFiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHiFiDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so no container layout params apply, and then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_hi_fi_detail, null, false), bindingComponent);
    }
    public static ActivityHiFiDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHiFiDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the exact tag layout/activity_hi_fi_detail_0; any other tag or null throws
        // a RuntimeException that quotes it.
        if (!"layout/activity_hi_fi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHiFiDetailBinding(bindingComponent, view);
    }
}

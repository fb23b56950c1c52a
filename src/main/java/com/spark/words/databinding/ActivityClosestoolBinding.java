/*
 * Gives typed access to nine id-tagged views of the activity_closestool layout and to its
 * RelativeLayout root. These include a toolbar, two AutoRelativeLayouts inside an
 * AutoLinearLayout, and a RecyclerView. Construction maps the tree once into a slot array and
 * casts each slot into a final field. The static inflate overloads route through DataBindingUtil
 * or through bind, which refuses views lacking this layout's tag. No variables exist, so rebinding
 * only clears a flag.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spark.words.R;

public class ActivityClosestoolBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_tool_back, 2);
        sViewsWithIds.put(R.id.all_tool_tag, 3);
        sViewsWithIds.put(R.id.arl_tool_hind, 4);
        sViewsWithIds.put(R.id.iv_tool_hind, 5);
        sViewsWithIds.put(R.id.tv_tool_hind, 6);
        sViewsWithIds.put(R.id.arl_tool_sort, 7);
        sViewsWithIds.put(R.id.tv_tool_sort, 8);
        // Slots follow the id order here, not the field order below, and the constructor's indices
        // must match these numbers; rvToolContent, for instance, reads slot 9.
        sViewsWithIds.put(R.id.rv_tool_content, 9);
    }
    // views
    public final com.zhy.autolayout.AutoLinearLayout allToolTag;
    public final com.zhy.autolayout.AutoRelativeLayout arlToolHind;
    public final com.zhy.autolayout.AutoRelativeLayout arlToolSort;
    public final android.widget.ImageView ivToolBack;
    public final android.widget.ImageView ivToolHind;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvToolContent;
    public final com.spark.words.widget.AutoToolbar toolbar;
    public final android.widget.TextView tvToolHind;
    public final android.widget.TextView tvToolSort;

    public ActivityClosestoolBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover the root at 0 and ids 1 to 9; an id absent from the inflated tree leaves
        // its slot null, and the matching field then holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allToolTag = (com.zhy.autolayout.AutoLinearLayout) bindings[3];
        this.arlToolHind = (com.zhy.autolayout.AutoRelativeLayout) bindings[4];
        this.arlToolSort = (com.zhy.autolayout.AutoRelativeLayout) bindings[7];
        this.ivToolBack = (android.widget.ImageView) bindings[2];
        this.ivToolHind = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the plain layout tag from the root; bind on the same view would afterwards fail
        // its check.
        this.mboundView0.setTag(null);
        this.rvToolContent = (android.support.v7.widget.RecyclerView) bindings[9];
        this.toolbar = (com.spark.words.widget.AutoToolbar) bindings[1];
        this.tvToolHind = (android.widget.TextView) bindings[6];
        this.tvToolSort = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines; during construction it overwrites
                // the all-ones starting value of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings sets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the lock is the whole bind pass: the flags go to zero and no view is
        // touched.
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

    public static ActivityClosestoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClosestoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id and the attach choice to DataBindingUtil; with attachToRoot false,
        // root only supplies layout params for the new view.
        return android.databinding.DataBindingUtil.<ActivityClosestoolBinding>inflate(inflater, R.layout.activity_closestool, root, attachToRoot, bindingComponent);
    }
    public static ActivityClosestoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClosestoolBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_closestool, null, false), bindingComponent);
    }
    public static ActivityClosestoolBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClosestoolBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly layout/activity_closestool_0 passes; a null tag or
        // another layout's tag throws a RuntimeException naming the tag found.
        if (!"layout/activity_closestool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClosestoolBinding(bindingComponent, view);
    }
}

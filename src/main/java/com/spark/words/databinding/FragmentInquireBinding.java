/*
 * Binds the fragment_inquire layout to typed fields for its six id-bearing views, and declares no
 * bindable variables. The static block fixes each id's slot. The constructor reads those slots
 * from one walk of the tree, then marks the binding dirty and schedules a pass. The inflate and
 * bind factories all reach the constructor, and bind first checks the root's layout tag. The dirty
 * flag is shared by invalidateAll, hasPendingBindings and executeBindings, always under the
 * instance lock.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spark.words.R;

public class FragmentInquireBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    /**
     * Held as a Button, so the constructor's cast requires iv_inquire_icon to be a Button in the
     * layout.
     */
    public final Button ivInquireIcon;
    public final ImageView ivInquireSearch;

    private final RelativeLayout mboundView0;
    public final RecyclerView rvInquireList;
    public final TextView tvInquireChange;
    public final TextView tvInquireHotTitle;

    public final TextView tvInquireSearch;

    static {
        sViewsWithIds.put(R.id.iv_inquire_icon, 1);
        sViewsWithIds.put(R.id.tv_inquire_search, 2);
        sViewsWithIds.put(R.id.iv_inquire_search, 3);
        sViewsWithIds.put(R.id.tv_inquire_hotTitle, 4);
        sViewsWithIds.put(R.id.tv_inquire_change, 5);
        sViewsWithIds.put(R.id.rv_inquire_list, 6);
    }

    public FragmentInquireBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 and the ids at 1 to 6. For example, rv_inquire_list is
        // put at 6, so bindings[6] becomes rvInquireList.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivInquireIcon = ((Button) bindings[1]);
        this.ivInquireSearch = ((ImageView) bindings[3]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // Removes the layout marker from the root tag, so a repeat bind on this view throws.
        this.mboundView0.setTag(null);
        this.rvInquireList = ((RecyclerView) bindings[6]);
        this.tvInquireChange = ((TextView) bindings[5]);
        this.tvInquireHotTitle = ((TextView) bindings[4]);
        this.tvInquireSearch = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a scheduled pass; the flag stays set until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is refused.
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
            // Reading and zeroing together under the lock keeps a later invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentInquireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInquireBinding>inflate(inflater, com.spark.words.R.layout.fragment_inquire, root, attachToRoot, bindingComponent);
    }
    public static FragmentInquireBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquireBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks and binds the
        // root.
        return bind(inflater.inflate(com.spark.words.R.layout.fragment_inquire, null, false), bindingComponent);
    }
    public static FragmentInquireBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentInquireBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that is not an unbound fragment_inquire root fails here.
        if (!"layout/fragment_inquire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInquireBinding(bindingComponent, view);
    }
}

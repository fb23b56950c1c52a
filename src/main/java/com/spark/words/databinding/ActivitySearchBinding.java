/*
 * Holds direct references into the inflated activity_search view tree: the query field, the clear
 * icon, the cancel text, and two RelativeLayout and RecyclerView pairs, one for history and one
 * for results. Construction maps the views by id into an eight-slot array and casts each slot to
 * its field. It then flags the binding dirty and requests a rebind, which only clears the flag
 * because the layout declares no variables. Every static inflate and bind path funnels into the
 * constructor, and the bind paths check the root tag first.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spark.words.R;

/**
 * Binding for activity_search, which declares no variables: one field per view with an id.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its array slot, 1 through 7, and the constructor's casts must use
     * the same numbers. For example, rv_search_history is slot 5, so bindings[5] becomes
     * rvSearchHistory.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_search_content, 1);
        sViewsWithIds.put(R.id.iv_search_blank, 2);
        sViewsWithIds.put(R.id.tv_search_cancel, 3);
        sViewsWithIds.put(R.id.rl_search_history, 4);
        sViewsWithIds.put(R.id.rv_search_history, 5);
        sViewsWithIds.put(R.id.rl_search_search, 6);
        sViewsWithIds.put(R.id.rv_search_search, 7);
    }

    public final EditText etSearchContent;
    public final ImageView ivSearchBlank;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlSearchHistory;
    public final RelativeLayout rlSearchSearch;
    public final RecyclerView rvSearchHistory;
    public final RecyclerView rvSearchSearch;
    public final TextView tvSearchCancel;
    /**
     * Set to -1 so the binding counts as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 must equal the root slot plus the seven ids in the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearchContent = (EditText) bindings[1];
        this.ivSearchBlank = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, so calling bind again on this same root
        // throws.
        this.mboundView0.setTag(null);
        this.rlSearchHistory = (RelativeLayout) bindings[4];
        this.rlSearchSearch = (RelativeLayout) bindings[6];
        this.rvSearchHistory = (RecyclerView) bindings[5];
        this.rvSearchSearch = (RecyclerView) bindings[7];
        this.tvSearchCancel = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, and only executeBindings resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped under the lock. The copied value drives nothing because no
            // view depends on a variable.
            mDirtyFlags = 0;
        }
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally into root, and build the binding
        // with the given component.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws a RuntimeException that shows the tag actually found,
        // null included.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}

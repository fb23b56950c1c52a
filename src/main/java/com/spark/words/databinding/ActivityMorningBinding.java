/*
 * Gives typed access to the back ImageView and the MyViewPager of activity_morning. Every static
 * factory ends in the constructor, which collects three slots with mapBindings, casts slot 2 to
 * MyViewPager and marks the binding dirty. The layout has no variables, so the flag kept under
 * this object's lock only shows whether one empty binding pass is pending.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.spark.words.R;
import com.spark.words.widget.MyViewPager;

/**
 * Binding for activity_morning, which declares no variables: one field per view with an id.
 */
public class ActivityMorningBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is the back image and slot 2 the pager. Slot 0 is held for the root, so no id maps
     * there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_detail_back, 1);
        sViewsWithIds.put(R.id.vp_morning_content, 2);
    }

    public final ImageView ivDetailBack;
    private final LinearLayout mboundView0;
    public final MyViewPager vpMorningContent;
    private long mDirtyFlags = -1L;

    public ActivityMorningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivDetailBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The layout must declare MyViewPager or a subclass at this id, or the cast throws.
        this.vpMorningContent = (MyViewPager) bindings[2];
        // Stores the binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit and asks for a rebind. It replaces the initial -1 as soon as
            // the constructor runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused.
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
            // Takes and clears the flags under the lock. There is no expression to evaluate, so no
            // view changes.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMorningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMorningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMorningBinding>inflate(inflater, R.layout.activity_morning, root, attachToRoot, bindingComponent);
    }
    public static ActivityMorningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMorningBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_morning, null, false), bindingComponent);
    }
    public static ActivityMorningBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMorningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything but a root tagged exactly for activity_morning throws, which stops a wrong
        // layout from being cast slot by slot.
        if (!"layout/activity_morning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMorningBinding(bindingComponent, view);
    }
}

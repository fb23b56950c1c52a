/*
 * Maps the views of activity_hi_fi to typed fields: the back ImageView, three RadioButtons and a
 * MyViewPager for the content. mapBindings fills an array in which the root holds slot 0 and each
 * id view the slot the static table gives it; the constructor casts these into fields and marks
 * the binding dirty. The layout has no variables, so setVariable and onFieldChange always return
 * false and executeBindings touches no view. Inflating without a parent and both bind overloads
 * check the root's layout tag before building the binding.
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
import android.widget.RadioButton;

import com.spark.words.R;
import com.spark.words.widget.MyViewPager;

/**
 * Binding for activity_hi_fi, which declares no variables: one field per view with an id.
 */
public class ActivityHiFiBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_hi_fi_back is slot 1, button1 to button3 are slots 2 to 4, and mvp_hifi_content is slot
     * 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_hi_fi_back, 1);
        sViewsWithIds.put(R.id.button1, 2);
        sViewsWithIds.put(R.id.button2, 3);
        sViewsWithIds.put(R.id.button3, 4);
        sViewsWithIds.put(R.id.mvp_hifi_content, 5);
    }

    public final RadioButton button1;
    public final RadioButton button2;
    public final RadioButton button3;
    public final ImageView ivHiFiBack;
    private final LinearLayout mboundView0;
    public final MyViewPager mvpHifiContent;
    /**
     * All bits set until the constructor's invalidateAll replaces them with the one bit this
     * layout uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityHiFiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five id views, matching the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each cast uses the slot of its own id, e.g. button1 is slot 2 and the back ImageView
        // slot 1.
        this.button1 = (RadioButton) bindings[2];
        this.button2 = (RadioButton) bindings[3];
        this.button3 = (RadioButton) bindings[4];
        this.ivHiFiBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, so a later bind on this root finds no tag and throws.
        this.mboundView0.setTag(null);
        this.mvpHifiContent = (MyViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, so a rebind reading the flags never sees a half update;
            // requestRebind is called outside it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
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
            // Read and cleared as one step under the lock; no variable drives a view, so nothing
            // uses the value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHiFiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHiFiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHiFiBinding>inflate(inflater, R.layout.activity_hi_fi, root, attachToRoot, bindingComponent);
    }
    public static ActivityHiFiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHiFiBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind, which checks the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_hi_fi, null, false), bindingComponent);
    }
    public static ActivityHiFiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHiFiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Inflating activity_hi_fi tags its root with this string; a view from another layout is
        // rejected here.
        if (!"layout/activity_hi_fi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHiFiBinding(bindingComponent, view);
    }
}

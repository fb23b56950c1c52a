/*
 * Exposes the views of the fragment_mine layout: a detail row with an avatar and nickname, and row
 * layouts for new words, history, messages, feedback and about. Construction maps those eight ids
 * plus the root into a nine-slot array and assigns each typed field from its slot. It then flags
 * itself dirty and asks for a rebind. With no variables declared, the rebind only clears the dirty
 * flag, so callers work with the fields directly. Every inflate and bind overload ends in the
 * constructor, and bind rejects roots not tagged for fragment_mine.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.words.R;

/**
 * Binding for fragment_mine, which declares no variables: one field per view with an id.
 */
public class FragmentMineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 8. For example, rl_feedback is slot 7, so bindings[7] becomes
     * rlFeedback in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_mine_detail, 1);
        sViewsWithIds.put(R.id.sdv_mine_icon, 2);
        sViewsWithIds.put(R.id.tv_mine_nickName, 3);
        sViewsWithIds.put(R.id.rl_mine_newWords, 4);
        sViewsWithIds.put(R.id.rl_mine_history, 5);
        sViewsWithIds.put(R.id.rl_mine_message, 6);
        sViewsWithIds.put(R.id.rl_feedback, 7);
        sViewsWithIds.put(R.id.rl_mine_about, 8);
    }

    private final LinearLayout mboundView0;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlMineAbout;
    public final RelativeLayout rlMineDetail;
    public final RelativeLayout rlMineHistory;
    public final RelativeLayout rlMineMessage;
    public final RelativeLayout rlMineNewWords;
    public final SimpleDraweeView sdvMineIcon;
    public final TextView tvMineNickName;
    /**
     * All bits are set at first, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 plus the eight ids from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's plain tag after mapping, so a repeated bind on this root throws.
        this.mboundView0.setTag(null);
        this.rlFeedback = (RelativeLayout) bindings[7];
        this.rlMineAbout = (RelativeLayout) bindings[8];
        this.rlMineDetail = (RelativeLayout) bindings[1];
        this.rlMineHistory = (RelativeLayout) bindings[5];
        this.rlMineMessage = (RelativeLayout) bindings[6];
        this.rlMineNewWords = (RelativeLayout) bindings[4];
        // The cast requires the layout to declare a Fresco SimpleDraweeView under sdv_mine_icon.
        this.sdvMineIcon = (SimpleDraweeView) bindings[2];
        this.tvMineNickName = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first rebind, which only resets mDirtyFlags to zero.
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
            // True while any flag bit is set, which lasts only until executeBindings swaps the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock shared with invalidateAll. No view update
            // follows because no view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and builds the
        // binding with the given component.
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal lets an untagged view fail cleanly with a RuntimeException
        // that shows the tag found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}

/*
 * Binds the fragment_recite layout's views to typed fields so callers reach them without lookups.
 * A static id table tells mapBindings which slot of a 15-entry array each view fills, and the
 * constructor casts every slot into its field. No variables or observable fields exist, so the
 * invalidateAll, hasPendingBindings and executeBindings cycle only sets and clears a flag.
 * Instances come from the static inflate and bind factories.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spark.words.R;
import com.spark.words.widget.AutoToolbar;

public class FragmentReciteBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings resolves only the ids listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root. Each id here gets a distinct slot from 1 to 14, and the constructor
        // reads bindings[n] by these same numbers. For example, tv_recite_number goes to slot 10,
        // which becomes tvReciteNumber. A new view needs a new slot, a matching cast and a count
        // above 15.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.tv_recite_recite, 2);
        viewsWithIds.put(R.id.iv_recite_pop, 3);
        viewsWithIds.put(R.id.tv_recite_tag, 4);
        viewsWithIds.put(R.id.tv_recite_title, 5);
        viewsWithIds.put(R.id.tv_recite_total, 6);
        viewsWithIds.put(R.id.tv_recite_progress, 7);
        viewsWithIds.put(R.id.tv_recite_task, 8);
        viewsWithIds.put(R.id.sv_recite_progress, 9);
        viewsWithIds.put(R.id.tv_recite_number, 10);
        viewsWithIds.put(R.id.iv_recite_fast, 11);
        viewsWithIds.put(R.id.iv_recite_closeStool, 12);
        viewsWithIds.put(R.id.iv_recite_morning, 13);
        viewsWithIds.put(R.id.iv_recite_article, 14);
    }

    public final ImageView ivReciteArticle;
    public final ImageView ivReciteCloseStool;
    public final ImageView ivReciteFast;
    public final ImageView ivReciteMorning;
    public final ImageView ivRecitePop;
    /**
     * Private because only the constructor uses it, to clear the root's tag.
     */
    private final RelativeLayout rootLayout;
    public final ImageView svReciteProgress;
    public final AutoToolbar toolbar;
    public final TextView tvReciteNumber;
    public final TextView tvReciteProgress;
    public final TextView tvReciteRecite;
    public final TextView tvReciteTag;
    public final TextView tvReciteTask;
    public final TextView tvReciteTitle;
    public final TextView tvReciteTotal;
    /**
     * Starts with every bit set, so pending bindings are reported even before the constructor
     * resets the flags.
     */
    private long dirtyFlags = -1;

    public FragmentReciteBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array indexed by the slot numbers from
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.ivReciteArticle = (ImageView) bindings[14];
        this.ivReciteCloseStool = (ImageView) bindings[12];
        this.ivReciteFast = (ImageView) bindings[11];
        this.ivReciteMorning = (ImageView) bindings[13];
        this.ivRecitePop = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; bind checks this tag before construction.
        this.rootLayout.setTag(null);
        this.svReciteProgress = (ImageView) bindings[9];
        this.toolbar = (AutoToolbar) bindings[1];
        this.tvReciteNumber = (TextView) bindings[10];
        this.tvReciteProgress = (TextView) bindings[7];
        this.tvReciteRecite = (TextView) bindings[2];
        this.tvReciteTag = (TextView) bindings[4];
        this.tvReciteTask = (TextView) bindings[8];
        this.tvReciteTitle = (TextView) bindings[5];
        this.tvReciteTotal = (TextView) bindings[6];
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty with a single bit under the lock, then schedules a rebind outside
     * the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains: from construction until the first executeBindings
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so every id is rejected and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields were registered, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags atomically. Nothing is bound, so the only effect is that
     * hasPendingBindings becomes false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentReciteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReciteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentReciteBinding>inflate(inflater, R.layout.fragment_recite, root, attachToRoot, bindingComponent);
    }
    public static FragmentReciteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReciteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_recite, null, false), bindingComponent);
    }
    public static FragmentReciteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReciteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_recite fails here with a RuntimeException. A view with
        // no tag reports "null" in the message.
        if (!"layout/fragment_recite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReciteBinding(bindingComponent, view);
    }
}

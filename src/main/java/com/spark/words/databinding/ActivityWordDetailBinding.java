/*
 * Binds the activity_word_detail layout to typed view fields and exposes no bindable variables.
 * The static block gives each view id a slot number. The constructor has mapBindings walk the
 * inflated tree into an array of that many slots, then casts each slot to its field. The static
 * inflate and bind helpers all end in that constructor. The dirty-flag word is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spark.words.R;
import com.spark.words.widget.AutoToolbar;
import com.spark.words.widget.RatingView;

public class ActivityWordDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its index in the array that mapBindings returns; index 0 is kept
     * for the root, so the numbers here run from 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty before the first pass; the invalidateAll call in
     * the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public final ImageView ivDetailAudio;

    public final ImageView ivDetailBack;

    public final ImageView ivDetailColl;

    public final ImageView ivDetailTitle;

    /**
     * Holds the root view, which takes slot 0 rather than an entry in sViewsWithIds.
     */
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlDetailSimple;

    public final RelativeLayout rlDetailTitle;

    public final RecyclerView rvDetailRelevant;

    public final RatingView rvDetailStar;

    public final AutoToolbar toolbar;

    public final TextView tvDetailFrequency;

    public final TextView tvDetailLevel;

    public final TextView tvDetailType;

    public final TextView tvDetailWord;

    public final TextView tvDetailYb;

    public final WebView wvDetailMore;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_detail_back, 2);
        sViewsWithIds.put(R.id.rl_detail_simple, 3);
        sViewsWithIds.put(R.id.tv_detail_word, 4);
        sViewsWithIds.put(R.id.tv_detail_type, 5);
        sViewsWithIds.put(R.id.tv_detail_frequency, 6);
        sViewsWithIds.put(R.id.iv_detail_audio, 7);
        sViewsWithIds.put(R.id.tv_detail_yb, 8);
        sViewsWithIds.put(R.id.tv_detail_level, 9);
        sViewsWithIds.put(R.id.iv_detail_coll, 10);
        sViewsWithIds.put(R.id.rv_detail_star, 11);
        sViewsWithIds.put(R.id.wv_detail_more, 12);
        sViewsWithIds.put(R.id.rl_detail_title, 13);
        sViewsWithIds.put(R.id.iv_detail_title, 14);
        sViewsWithIds.put(R.id.rv_detail_relevant, 15);
    }

    public ActivityWordDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots cover the root at 0 plus indices 1 to 15; for example R.id.iv_detail_audio
        // maps to 7, so bindings[7] becomes ivDetailAudio below. If a view's type differs from its
        // cast here, construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivDetailAudio = ((ImageView) bindings[7]);
        this.ivDetailBack = ((ImageView) bindings[2]);
        this.ivDetailColl = ((ImageView) bindings[10]);
        this.ivDetailTitle = ((ImageView) bindings[14]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // Clears the root's plain tag, which held the layout marker that bind checks, so a second
        // bind on the same root would fail that check.
        this.mboundView0.setTag(null);
        this.rlDetailSimple = ((RelativeLayout) bindings[3]);
        this.rlDetailTitle = ((RelativeLayout) bindings[13]);
        this.rvDetailRelevant = ((RecyclerView) bindings[15]);
        this.rvDetailStar = ((RatingView) bindings[11]);
        this.toolbar = ((AutoToolbar) bindings[1]);
        this.tvDetailFrequency = ((TextView) bindings[6]);
        this.tvDetailLevel = ((TextView) bindings[9]);
        this.tvDetailType = ((TextView) bindings[5]);
        this.tvDetailWord = ((TextView) bindings[4]);
        this.tvDetailYb = ((TextView) bindings[8]);
        this.wvDetailMore = ((WebView) bindings[12]);
        // Attaches this binding to the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; the flag set above keeps
        // hasPendingBindings true until that pass.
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means an invalidateAll that arrives after this
            // point sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityWordDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWordDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which picks the binding class from the layout id and
        // applies root and attachToRoot.
        return DataBindingUtil.<ActivityWordDetailBinding>inflate(inflater, com.spark.words.R.layout.activity_word_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityWordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWordDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // and binds it.
        return bind(inflater.inflate(com.spark.words.R.layout.activity_word_detail, null, false), bindingComponent);
    }
    public static ActivityWordDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWordDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_word_detail carries this tag. Any other view, or one
        // already bound, fails here, and the message shows the tag it actually has.
        if (!"layout/activity_word_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWordDetailBinding(bindingComponent, view);
    }
}

/*
 * Binds the fragment_card layout, whose two CardViews each have their own set of word, tag and
 * frequency views, to typed public fields, and exposes no bindable variables. Slot numbers for
 * twenty-one view ids are fixed once in a static block. The constructor turns the tree walk's
 * result into fields by index. Every inflate and bind overload funnels into that constructor
 * through a tag check. A single dirty-flag long, guarded by the instance lock, records whether a
 * binding pass is still pending.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.spark.words.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FragmentCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry fixes the array index where mapBindings places the view with that id; indices run
     * from 1 to 21 because 0 belongs to the root frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set (-1) so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each public field is final and assigned once from the mapped array; none is ever rebound
     * afterwards.
     */
    public final AutoRelativeLayout allCardMorning;

    public final CardView cardViewFrontFast;

    public final CardView cardViewReverseFast;

    public final AutoFrameLayout frameContent;

    /**
     * Typed as CheckBox, so the layout must use a CheckBox (or subclass) for iv_card_coll or the
     * cast in the constructor fails.
     */
    public final CheckBox ivCardColl;

    public final ImageView ivCardVideo;

    public final TextView tvCardDetail;

    public final TextView tvCardFeature1;

    public final TextView tvCardFeature2;

    public final TextView tvCardFeature3;

    public final TextView tvCardFeature4;

    public final TextView tvCardFrequency;

    public final TextView tvCardFrequency1;

    public final TextView tvCardRmn;

    public final TextView tvCardRmn1;

    public final TextView tvCardTag1;

    public final TextView tvCardTag2;

    public final TextView tvCardTag3;

    public final TextView tvCardTag4;

    public final TextView tvCardWord;

    public final TextView tvCardWord1;

    public final TextView tvCardYb;

    static {
        sViewsWithIds.put(R.id.cardView_reverse_fast, 1);
        sViewsWithIds.put(R.id.tv_card_tag1, 2);
        sViewsWithIds.put(R.id.tv_card_rmn, 3);
        sViewsWithIds.put(R.id.tv_card_tag2, 4);
        sViewsWithIds.put(R.id.tv_card_frequency, 5);
        sViewsWithIds.put(R.id.tv_card_word, 6);
        sViewsWithIds.put(R.id.iv_card_video, 7);
        sViewsWithIds.put(R.id.tv_card_yb, 8);
        sViewsWithIds.put(R.id.tv_card_feature1, 9);
        sViewsWithIds.put(R.id.tv_card_feature2, 10);
        sViewsWithIds.put(R.id.tv_card_feature3, 11);
        sViewsWithIds.put(R.id.tv_card_feature4, 12);
        sViewsWithIds.put(R.id.tv_card_detail, 13);
        sViewsWithIds.put(R.id.cardView_front_fast, 14);
        sViewsWithIds.put(R.id.tv_card_tag3, 15);
        sViewsWithIds.put(R.id.tv_card_rmn1, 16);
        sViewsWithIds.put(R.id.tv_card_tag4, 17);
        sViewsWithIds.put(R.id.tv_card_frequency1, 18);
        sViewsWithIds.put(R.id.tv_card_word1, 19);
        sViewsWithIds.put(R.id.all_card_morning, 20);
        sViewsWithIds.put(R.id.iv_card_coll, 21);
    }

    public FragmentCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length 22 must be one more than the largest index above. For example,
        // iv_card_coll maps to 21, so bindings[21] exists only because the length is 22.
        // tvCardWord (slot 6) and tvCardWord1 (slot 19) are distinct views in the same tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.allCardMorning = ((AutoRelativeLayout) bindings[20]);
        this.cardViewFrontFast = ((CardView) bindings[14]);
        this.cardViewReverseFast = ((CardView) bindings[1]);
        this.frameContent = ((AutoFrameLayout) bindings[0]);
        // The root frame sits in slot 0; clearing its plain tag removes the layout marker, which
        // means a later bind on this same view throws.
        this.frameContent.setTag(null);
        this.ivCardColl = ((CheckBox) bindings[21]);
        this.ivCardVideo = ((ImageView) bindings[7]);
        this.tvCardDetail = ((TextView) bindings[13]);
        this.tvCardFeature1 = ((TextView) bindings[9]);
        this.tvCardFeature2 = ((TextView) bindings[10]);
        this.tvCardFeature3 = ((TextView) bindings[11]);
        this.tvCardFeature4 = ((TextView) bindings[12]);
        this.tvCardFrequency = ((TextView) bindings[5]);
        this.tvCardFrequency1 = ((TextView) bindings[18]);
        this.tvCardRmn = ((TextView) bindings[3]);
        this.tvCardRmn1 = ((TextView) bindings[16]);
        this.tvCardTag1 = ((TextView) bindings[2]);
        this.tvCardTag2 = ((TextView) bindings[4]);
        this.tvCardTag3 = ((TextView) bindings[15]);
        this.tvCardTag4 = ((TextView) bindings[17]);
        this.tvCardWord = ((TextView) bindings[6]);
        this.tvCardWord1 = ((TextView) bindings[19]);
        this.tvCardYb = ((TextView) bindings[8]);
        // Stores this binding on the root so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used; there are no variables or observed fields whose bits would
                // need to be set.
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind instead of binding synchronously, so hasPendingBindings stays true until
        // the scheduled pass clears the flag.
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
        // Returns false for any id because fragment_card defines no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and resetting the flag in one locked step means a concurrent invalidateAll is
            // seen by the next pass, not swallowed by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil so a container's layout params apply and attachToRoot is
        // honoured.
        return DataBindingUtil.<FragmentCardBinding>inflate(inflater, com.spark.words.R.layout.fragment_card, root, attachToRoot, bindingComponent);
    }
    public static FragmentCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means no container layout params reach the root; the result goes through
        // bind and its tag check.
        return bind(inflater.inflate(com.spark.words.R.layout.fragment_card, null, false), bindingComponent);
    }
    public static FragmentCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated as the root of fragment_card, and also a root
        // whose tag was already cleared by an earlier binding.
        if (!"layout/fragment_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCardBinding(bindingComponent, view);
    }
}

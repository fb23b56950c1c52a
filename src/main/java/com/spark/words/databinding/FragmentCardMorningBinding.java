/*
 * Binds the fragment_card_morning layout to typed view fields, with one front and one reverse
 * CardView plus an extra ImageView slot, and exposes no bindable variables. The static block
 * assigns slot numbers for seventeen ids. The constructor walks the inflated tree once and casts
 * each slot into a final field. The factory methods either inflate through DataBindingUtil or
 * inflate without a parent and pass the view through bind's tag check. Pending work is tracked by
 * one lock-guarded dirty flag.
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

public class FragmentCardMorningBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here resolve only within this layout's tree, so names it shares with fragment_card bind
     * to this layout's own views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins as -1, all bits dirty, until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public final AutoRelativeLayout allCardMorning;

    public final CardView cardViewFrontMorning;

    public final CardView cardViewReverseMorning;

    public final AutoFrameLayout frameContentMorning;

    /**
     * Declared as a CheckBox, so the view with id iv_card_coll must be one for the constructor's
     * cast to succeed.
     */
    public final CheckBox ivCardColl;

    public final ImageView ivCardMorning;
    public final ImageView ivCardVideo;

    public final TextView tvCardDetail;
    public final TextView tvCardFeature1;

    public final TextView tvCardFeature2;
    public final TextView tvCardFeature3;

    public final TextView tvCardFeature4;
    public final TextView tvCardFrequency;

    public final TextView tvCardRmn;
    public final TextView tvCardTag1;

    public final TextView tvCardTag2;
    public final TextView tvCardWord;

    public final TextView tvCardYb;

    static {
        sViewsWithIds.put(R.id.cardView_reverse_morning, 1);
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
        sViewsWithIds.put(R.id.cardView_front_morning, 14);
        sViewsWithIds.put(R.id.iv_card_morning, 15);
        sViewsWithIds.put(R.id.all_card_morning, 16);
        sViewsWithIds.put(R.id.iv_card_coll, 17);
    }

    public FragmentCardMorningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root at 0 and ids at 1 to 17. For example, iv_card_morning is put at
        // 15, so bindings[15] is cast to ImageView and stored in ivCardMorning.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.allCardMorning = ((AutoRelativeLayout) bindings[16]);
        this.cardViewFrontMorning = ((CardView) bindings[14]);
        this.cardViewReverseMorning = ((CardView) bindings[1]);
        this.frameContentMorning = ((AutoFrameLayout) bindings[0]);
        // Clearing the root's plain tag drops the layout marker; binding this root a second time
        // then fails the check in bind.
        this.frameContentMorning.setTag(null);
        this.ivCardColl = ((CheckBox) bindings[17]);
        this.ivCardMorning = ((ImageView) bindings[15]);
        this.ivCardVideo = ((ImageView) bindings[7]);
        this.tvCardDetail = ((TextView) bindings[13]);
        this.tvCardFeature1 = ((TextView) bindings[9]);
        this.tvCardFeature2 = ((TextView) bindings[10]);
        this.tvCardFeature3 = ((TextView) bindings[11]);
        this.tvCardFeature4 = ((TextView) bindings[12]);
        this.tvCardFrequency = ((TextView) bindings[5]);
        this.tvCardRmn = ((TextView) bindings[3]);
        this.tvCardTag1 = ((TextView) bindings[2]);
        this.tvCardTag2 = ((TextView) bindings[4]);
        this.tvCardWord = ((TextView) bindings[6]);
        this.tvCardYb = ((TextView) bindings[8]);
        // Links the root view back to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to the scheduler; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false because this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers exist, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the same lock as invalidateAll, so an invalidation after it
            // is not overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentCardMorningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCardMorningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil resolve the binding class from the layout id and attach to root
        // when asked.
        return DataBindingUtil.<FragmentCardMorningBinding>inflate(inflater, com.spark.words.R.layout.fragment_card_morning, root, attachToRoot, bindingComponent);
    }
    public static FragmentCardMorningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCardMorningBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root gets no container layout params before bind validates it.
        return bind(inflater.inflate(com.spark.words.R.layout.fragment_card_morning, null, false), bindingComponent);
    }
    public static FragmentCardMorningBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCardMorningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of fragment_card_morning, not yet bound, carries this tag; anything else
        // throws with the tag it actually has.
        if (!"layout/fragment_card_morning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCardMorningBinding(bindingComponent, view);
    }
}

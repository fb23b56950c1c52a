/*
 * Gives the user profile screen typed handles on its views: a back image, a Fresco
 * SimpleDraweeView avatar inside an icon row, and four RelativeLayout rows, each paired with a
 * TextView for nickname, school, sex and class. There is also a logout text. The constructor pulls
 * all twelve id'd views plus the root out of one thirteen-slot array built from sViewsWithIds,
 * then marks the binding dirty and requests a rebind. No variables are declared, so setVariable,
 * onFieldChange and executeBindings move no data. Static inflate and bind overloads all reach the
 * constructor, and each bind first checks that the root's tag names activity_user.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.words.R;

/**
 * Binding for activity_user, which declares no variables: one field per view with an id.
 */
public class ActivityUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings, and its slot numbers must match the casts below. For
     * example, tv_user_sex is stored at 9 and read back as bindings[9] into tvUserSex.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_user_back, 1);
        sViewsWithIds.put(R.id.rl_user_icon, 2);
        sViewsWithIds.put(R.id.sdv_user_icon, 3);
        sViewsWithIds.put(R.id.rl_user_nickName, 4);
        sViewsWithIds.put(R.id.tv_user_nickName, 5);
        sViewsWithIds.put(R.id.rl_user_school, 6);
        sViewsWithIds.put(R.id.tv_user_school, 7);
        sViewsWithIds.put(R.id.rl_user_sex, 8);
        sViewsWithIds.put(R.id.tv_user_sex, 9);
        sViewsWithIds.put(R.id.rl_user_class, 10);
        sViewsWithIds.put(R.id.tv_user_class, 11);
        sViewsWithIds.put(R.id.tv_user_logout, 12);
    }

    public final ImageView ivUserBack;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlUserClass;
    public final RelativeLayout rlUserIcon;
    public final RelativeLayout rlUserNickName;
    public final RelativeLayout rlUserSchool;
    public final RelativeLayout rlUserSex;
    public final SimpleDraweeView sdvUserIcon;
    public final TextView tvUserClass;
    public final TextView tvUserLogout;
    public final TextView tvUserNickName;
    public final TextView tvUserSchool;
    public final TextView tvUserSex;
    /**
     * -1 sets every bit, so a freshly built binding already reports pending work. The constructor
     * then narrows the flags to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the root's slot 0 plus the twelve ids above, so adding a view to the table means
        // raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivUserBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped, so passing the same root to bind
        // again fails the tag check.
        this.mboundView0.setTag(null);
        this.rlUserClass = (RelativeLayout) bindings[10];
        this.rlUserIcon = (RelativeLayout) bindings[2];
        this.rlUserNickName = (RelativeLayout) bindings[4];
        this.rlUserSchool = (RelativeLayout) bindings[6];
        this.rlUserSex = (RelativeLayout) bindings[8];
        // The layout must declare this exact Fresco view class for this id, or the cast throws
        // ClassCastException.
        this.sdvUserIcon = (SimpleDraweeView) bindings[3];
        this.tvUserClass = (TextView) bindings[11];
        this.tvUserLogout = (TextView) bindings[12];
        this.tvUserNickName = (TextView) bindings[5];
        this.tvUserSchool = (TextView) bindings[7];
        this.tvUserSex = (TextView) bindings[9];
        setRootTag(root);
        // Requests an initial rebind even though nothing is bound.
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
            // Pending whenever any flag bit is set. With no variables, only invalidateAll and the
            // initial value set one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout has no variables to accept.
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
            // Swaps under the same lock used by invalidateAll and hasPendingBindings, so a flag
            // set mid-rebind is seen by the next pass. The copied value is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserBinding>inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflater ignores the root's layout params. The view is then
        // validated through bind.
        return bind(inflater.inflate(R.layout.activity_user, null, false), bindingComponent);
    }
    public static ActivityUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Equals is called on the literal, so a missing tag fails here with a RuntimeException
        // that prints null, not a NullPointerException.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of the activity_otner_login layout, such as a password EditText
 * and several TextViews, so callers can reach them without findViewById. A root view reaches the
 * constructor through an inflate overload or through bind, which first checks its layout tag. The
 * constructor maps the tree once with mapBindings and fills each final field from its slot. No
 * layout variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only raise and clear a dirty flag.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spark.words.R;
import com.spark.words.widget.AutoToolbar;

public class ActivityOtnerLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_other_back, 2);
        sViewsWithIds.put(R.id.tv_other_nick, 3);
        sViewsWithIds.put(R.id.et_other_pwd, 4);
        sViewsWithIds.put(R.id.iv_other_blank3, 5);
        sViewsWithIds.put(R.id.iv_other_blank4, 6);
        sViewsWithIds.put(R.id.tv_other_other, 7);
    }

    @NonNull
    public final EditText etOtherPwd;
    @NonNull
    public final ImageView ivOtherBack;
    @NonNull
    public final ImageView ivOtherBlank3;
    @NonNull
    public final ImageView ivOtherBlank4;
    private final RelativeLayout mboundView0;
    @NonNull
    public final AutoToolbar toolbar;
    @NonNull
    public final TextView tvOtherNick;
    @NonNull
    public final TextView tvOtherOther;

    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings,
     * even before the constructor's invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtnerLoginBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // The size 8 is the root plus seven ids. bindings[4] comes from R.id.et_other_pwd and must
        // be an EditText; any type mismatch in the layout throws a ClassCastException.
        final Object[] bindings = mapBindings(component, root, 8, sIncludes, sViewsWithIds);
        this.etOtherPwd = (EditText) bindings[4];
        this.ivOtherBack = (ImageView) bindings[2];
        this.ivOtherBlank3 = (ImageView) bindings[5];
        this.ivOtherBlank4 = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        this.toolbar = (AutoToolbar) bindings[1];
        this.tvOtherNick = (TextView) bindings[3];
        this.tvOtherOther = (TextView) bindings[7];
        // Registers this binding on the root view so that DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under this monitor and read under it by hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOtnerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtnerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which takes layout params from root and attaches the view
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityOtnerLoginBinding>inflate(inflater, R.layout.activity_otner_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtnerLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtnerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and relies on bind to confirm the layout tag.
        return bind(inflater.inflate(R.layout.activity_otner_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtnerLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtnerLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from any other layout, throws here before any cast can fail.
        if (!("layout/activity_otner_login_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtnerLoginBinding(bindingComponent, view);
    }
}

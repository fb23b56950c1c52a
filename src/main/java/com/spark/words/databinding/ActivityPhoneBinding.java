/*
 * Gives typed access to the nine views of activity_phone: two EditTexts, three ImageViews, two
 * TextViews, a CountdownView and the LinearLayout root. Each inflate path either goes through
 * DataBindingUtil or inflates plainly and passes through bind, which checks the root tag. The
 * constructor then fills the fields from one mapBindings call. No variables are declared, so the
 * dirty flag only marks whether an empty binding pass is still due.
 */
package com.spark.words.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import com.spark.words.R;

/**
 * Binding for activity_phone, which declares no variables: one field per view with an id.
 */
public class ActivityPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8; slot 0 is the root. The numbers must match the indices the
     * constructor reads, e.g. R.id.cv_phone_code is 7 and becomes cvPhoneCode.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_phone_back, 1);
        sViewsWithIds.put(R.id.et_phone_phone, 2);
        sViewsWithIds.put(R.id.iv_phone_blank, 3);
        sViewsWithIds.put(R.id.et_phone_code, 4);
        sViewsWithIds.put(R.id.iv_phone_blank2, 5);
        sViewsWithIds.put(R.id.tv_phone_code, 6);
        sViewsWithIds.put(R.id.cv_phone_code, 7);
        sViewsWithIds.put(R.id.tv_photo_next, 8);
    }

    public final CountdownView cvPhoneCode;
    public final EditText etPhoneCode;
    public final EditText etPhonePhone;
    public final ImageView ivPhoneBack;
    public final ImageView ivPhoneBlank;
    public final ImageView ivPhoneBlank2;
    private final LinearLayout mboundView0;
    public final TextView tvPhoneCode;
    public final TextView tvPhotoNext;
    private long mDirtyFlags = -1L;

    public ActivityPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: eight mapped ids plus the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot 7 must be a CountdownView from the cn.iwgang.countdownview library or a subclass of
        // it, or this cast throws.
        this.cvPhoneCode = (CountdownView) bindings[7];
        this.etPhoneCode = (EditText) bindings[4];
        this.etPhonePhone = (EditText) bindings[2];
        this.ivPhoneBack = (ImageView) bindings[1];
        this.ivPhoneBlank = (ImageView) bindings[3];
        this.ivPhoneBlank2 = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root has no public field. Its tag is cleared once mapping has read it.
        this.mboundView0.setTag(null);
        this.tvPhoneCode = (TextView) bindings[6];
        this.tvPhotoNext = (TextView) bindings[8];
        setRootTag(root);
        // Called last, once every field is assigned, so a new binding reports pending bindings
        // until its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough with no variables. It overwrites the -1 the field starts with.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the initial -1 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the same lock invalidateAll uses. No view is written
            // because there are no expressions.
            mDirtyFlags = 0;
        }
    }

    public static ActivityPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Takes whatever component is registered as the default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPhoneBinding>inflate(inflater, R.layout.activity_phone, root, attachToRoot, bindingComponent);
    }
    public static ActivityPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_phone, null, false), bindingComponent);
    }
    public static ActivityPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this activity_phone tag throws, and the message shows the tag
        // that was found.
        if (!"layout/activity_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneBinding(bindingComponent, view);
    }
}

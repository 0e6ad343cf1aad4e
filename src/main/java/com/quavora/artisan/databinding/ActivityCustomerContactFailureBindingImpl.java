/*
 * Connects a layout with no bound data to ActivityCustomerContactFailureBinding. The constructors
 * gather six views into a slot array, pass five to the parent and keep the LinearLayout in slot 0.
 * The remaining methods only raise or clear a dirty flag, as nothing is written to any view.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomerContactFailureBindingImpl extends ActivityCustomerContactFailureBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child widget is found by ID in slots 1–5; slot 0 is the LinearLayout, the only
        // view whose tag is cleared.
        sViewsWithIds.put(R.id.upload_contact_pic_container, 1);
        sViewsWithIds.put(R.id.contact_pic, 2);
        sViewsWithIds.put(R.id.note, 3);
        sViewsWithIds.put(R.id.late_contact_btn, 4);
        sViewsWithIds.put(R.id.reject_order_btn, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityCustomerContactFailureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityCustomerContactFailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.quavora.common.view.SinglePicView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag 0 (0x1); it keeps hasPendingBindings true until executeBindings clears
            // it.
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
    public boolean setVariable(int variableId, Object variable) {
            // Accepts any ID and returns true without storing anything; there is no variable to
            // set.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the entire bind step, so hasPendingBindings turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

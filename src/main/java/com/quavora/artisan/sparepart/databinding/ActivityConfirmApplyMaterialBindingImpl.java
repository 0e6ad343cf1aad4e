/*
 * Builds the confirm-apply binding from an inflated layout: mapBindings fills an array of 8 view
 * slots, the id table names slots 2 to 7, and the constructor hands those to the base class. With
 * no variables, a rebind does no view work and only clears the dirty flags.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.R$id;

public class ActivityConfirmApplyMaterialBindingImpl extends ActivityConfirmApplyMaterialBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no id entry here
        // and become mboundView0 and mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.name, 2);
        sViewsWithIds.put(R$id.mobile, 3);
        sViewsWithIds.put(R$id.city_picker, 4);
        sViewsWithIds.put(R$id.address, 5);
        sViewsWithIds.put(R$id.container_layout, 6);
        sViewsWithIds.put(R$id.commit, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityConfirmApplyMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 must cover the highest index used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityConfirmApplyMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order address, cityPicker, commit, containerLayout, mobile,
        // name, hence slots 5, 4, 7, 6, 3, 2.
        super(bindingComponent, root, 0
            , (com.quavora.common.view.InputTextView) bindings[5]
            , (com.quavora.common.view.InputTextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.quavora.common.view.InputTextView) bindings[3]
            , (com.quavora.common.view.InputTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, replacing the all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

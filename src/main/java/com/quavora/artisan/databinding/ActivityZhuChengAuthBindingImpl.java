/*
 * Locates the six views of the real-name form and keeps them on the parent's fields, with no data
 * to bind. mapBindings fills six slots; the constructor passes slots 1 to 5 to the parent and
 * keeps slot 0 as the root layout. The dirty flag only records that a rebind was asked for.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityZhuChengAuthBindingImpl extends ActivityZhuChengAuthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide the casts below: slot 2 is the ID card field and slot 1 is the
        // name field, although the parent takes the ID card first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authentication_name, 1);
        sViewsWithIds.put(R.id.authentication_id_card, 2);
        sViewsWithIds.put(R.id.front_pic, 3);
        sViewsWithIds.put(R.id.back_pic, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityZhuChengAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityZhuChengAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.quavora.common.view.SinglePicView) bindings[4]
            , (com.quavora.common.view.SinglePicView) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, 0x1, because there is no variable to mark as changed.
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
            // No expression reads any data, so a bind pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}

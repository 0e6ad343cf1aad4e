/*
 * Builds ActivityConfirmVaneApplyBinding from an inflated view tree and keeps a dirty flag with
 * nothing to bind. The public constructor collects the views into a nine-slot array with
 * mapBindings, and the second constructor casts those slots into the parent's fields, clears the
 * lookup tags and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings
 * set, test and clear mDirtyFlags under the binding's own lock.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;

public class ActivityConfirmVaneApplyBindingImpl extends ActivityConfirmVaneApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are missing because those
     * two views are found by their tags, so the table starts at 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.mobile, 3);
        sViewsWithIds.put(R.id.cityPicker, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.containerLayout, 6);
        sViewsWithIds.put(R.id.totalPrice, 7);
        sViewsWithIds.put(R.id.commit, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityConfirmVaneApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, covering slots 0 to 8: the seven id-mapped views plus the two
        // tagged layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityConfirmVaneApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quavora.common.view.InputTextView) bindings[5]
            , (com.quavora.common.view.InputTextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.quavora.common.view.InputTextView) bindings[3]
            , (com.quavora.common.view.InputTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // The root and the inner layout are reached only through tagged slots; their tags are
        // cleared after lookup, and setRootTag records this binding on the root so it can be found
        // from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1, so hasPendingBindings
        // returns true right after construction.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions, a rebind only clears the flags: 0x1 becomes 0, and
     * hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

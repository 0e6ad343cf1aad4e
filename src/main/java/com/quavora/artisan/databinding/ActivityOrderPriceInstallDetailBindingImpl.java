/*
 * Holds the install-price detail views without binding data. mapBindings fills a 9-slot array from
 * the root: slot 0 is the root LinearLayout and slots 1 to 8 are the id'd views, which the parent
 * receives in name order. invalidateAll then schedules a single pass, and that pass only resets
 * the dirty flag.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;
import com.quavora.common.view.XRecyclerView;

public class ActivityOrderPriceInstallDetailBindingImpl extends ActivityOrderPriceInstallDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order from 1 to 8. The parent constructor call depends on these
        // numbers, so a reordered layout must keep the casts in step.
        sViewsWithIds.put(R.id.jump_to_cooperation_area, 1);
        sViewsWithIds.put(R.id.primary_area, 2);
        sViewsWithIds.put(R.id.service_price, 3);
        sViewsWithIds.put(R.id.modify_install_price, 4);
        sViewsWithIds.put(R.id.prompt, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.show_add_other_area, 7);
        sViewsWithIds.put(R.id.add_other_area, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityOrderPriceInstallDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root plus the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityOrderPriceInstallDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, so no observable is registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (TextView) bindings[1]
            , (Button) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (XRecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full refresh, which here has no values to write.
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

    /**
     * Returns true for every variable id and stores nothing, because there is no variable field to
     * receive it.
     */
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
        // Only clears the flags, so hasPendingBindings turns false after the first pass.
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

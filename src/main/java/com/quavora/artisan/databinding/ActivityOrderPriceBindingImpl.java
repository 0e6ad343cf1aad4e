/*
 * Holds the order-price views without binding data. mapBindings fills a 9-slot array: slot 0 is
 * the root LinearLayout and slots 1 to 8 are the id'd views handed to the parent in name order.
 * After construction, invalidateAll requests one pass. That pass only clears the dirty flag, since
 * no variable or observed field exists.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderPriceBindingImpl extends ActivityOrderPriceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout. The constructor relies on this
        // mapping, so the casts must agree with the view class at each slot.
        sViewsWithIds.put(R.id.install_detail_container, 1);
        sViewsWithIds.put(R.id.select_detail_tv, 2);
        sViewsWithIds.put(R.id.install_price, 3);
        sViewsWithIds.put(R.id.lower_price_artisan_prompt, 4);
        sViewsWithIds.put(R.id.priority_score_prompt, 5);
        sViewsWithIds.put(R.id.other_detail_container, 6);
        sViewsWithIds.put(R.id.uninstall_serving_type, 7);
        sViewsWithIds.put(R.id.uninstall_serving_price, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityOrderPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root plus the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityOrderPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, so no listener is ever registered and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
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
     * Reports any variable id as set without storing it, because this binding has no variable
     * field.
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
        // Clears the flags only, which makes hasPendingBindings false after the first pass.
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

/*
 * Wires the addition-fee screen's views into its binding without any data. The constructor maps
 * the inflated tree into ten slots and passes nine views to the superclass. Because no variables
 * exist, invalidateAll, hasPendingBindings and executeBindings only set, test and clear the single
 * 0x1 flag.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.R;

public class ActivityOrderAdditionFeeApplyBindingImpl extends ActivityOrderAdditionFeeApplyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views are located by id into slots 2 to 9; slot 0 is the CoordinatorLayout root
        // and slot 1 the tagged linearLayout, which is why only those two have their tags cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(com.quavora.artisan.R.id.item_rec, 3);
        sViewsWithIds.put(com.quavora.artisan.R.id.cart_bg, 4);
        sViewsWithIds.put(com.quavora.artisan.R.id.cart_rec, 5);
        sViewsWithIds.put(com.quavora.artisan.R.id.cart_btn, 6);
        sViewsWithIds.put(com.quavora.artisan.R.id.text_red_dot, 7);
        sViewsWithIds.put(com.quavora.artisan.R.id.total_price, 8);
        sViewsWithIds.put(com.quavora.artisan.R.id.llr_commit, 9);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityOrderAdditionFeeApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, filled from the root, the tagged layout and the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityOrderAdditionFeeApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order (4, 6, 5, 3, 1, 9, 7, 2, 8) to match the superclass
        // parameter order. A layout change that moves a view to another slot or type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.quavora.common.widget.MaxHeightRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.quavora.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only flag, so hasPendingBindings returns true until the next executeBindings.
     */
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
     * With nothing to bind, a pass just clears the flags under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}

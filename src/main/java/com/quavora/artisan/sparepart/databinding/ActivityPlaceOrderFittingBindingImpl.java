/*
 * Builds the order screen binding from a fourteen-slot array returned by mapBindings. It passes
 * thirteen views to the base class and keeps the coordinator root in mboundView0. Nothing is bound
 * from data: there are no variables or observed fields, so the dirty flag only marks a pending
 * pass that executeBindings clears.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.R;

public class ActivityPlaceOrderFittingBindingImpl extends ActivityPlaceOrderFittingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id is paired with its slot, e.g. R.id.commit with 12; the root at 0 and
        // linearLayout at 1 are not listed.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.menu_rec, 3);
        sViewsWithIds.put(R.id.item_rec, 4);
        sViewsWithIds.put(R.id.cart_bg, 5);
        sViewsWithIds.put(R.id.cart_rec, 6);
        sViewsWithIds.put(R.id.cart_btn, 7);
        sViewsWithIds.put(R.id.text_red_dot, 8);
        sViewsWithIds.put(R.id.total_price, 9);
        sViewsWithIds.put(R.id.deposit_amount, 10);
        sViewsWithIds.put(R.id.llr_commit, 11);
        sViewsWithIds.put(R.id.commit, 12);
        sViewsWithIds.put(R.id.tv_commit_hint, 13);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPlaceOrderFittingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13, the highest being tv_commit_hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityPlaceOrderFittingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.quavora.common.widget.MaxHeightRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.quavora.common.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // linearLayout and the root are the only views whose tags are cleared, matching the two
        // slots absent from sViewsWithIds.
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so hasPendingBindings reports true until the first pass.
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
            // No variables exist, so any id returns true without the value being stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

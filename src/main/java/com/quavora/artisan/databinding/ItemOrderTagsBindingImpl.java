/*
 * Binds one Order to a FlexboxLayout by handing the order's id to
 * OrderTopTagBindingAdapter.bindOrderTopTagsByOrderId. setItem stores the order and raises bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears those bits under the
 * lock. If either bit is set, it reads orderId and calls the adapter.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderTagsBindingImpl extends ItemOrderTagsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so hasPendingBindings is true until the first pass. The constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemOrderTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemOrderTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            );
        // Clears the layout's tag, then associates the root view with this binding before the
        // first full pass is queued.
        this.orderTopTags.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vo.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quavora.artisan.response.vo.Order Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderId = null;
        com.quavora.artisan.response.vo.Order item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves orderId null. That null is still passed on to the adapter
                // rather than the call being skipped.
                if (item != null) {
                    // read item.orderId
                    itemOrderId = item.orderId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either bit, so the full pass from construction calls the adapter once even
            // if setItem was never called.
            com.quavora.artisan.ui.binding.OrderTopTagBindingAdapter.bindOrderTopTagsByOrderId(this.orderTopTags, itemOrderId);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

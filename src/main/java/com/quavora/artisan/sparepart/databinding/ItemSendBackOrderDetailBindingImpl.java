/*
 * Binds an OrderListVO to a single SettingItemView that is itself the root. The item's title, desc
 * and holderOrder flag become the view's title, bottom description and arrow, and a click calls
 * item.onItemClicked. setItem sets 0x1 and requests a rebind; executeBindings copies and clears
 * the flags before reading the item. The listener is attached only when the 0x2 bit from
 * invalidateAll is present.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;

public class ItemSendBackOrderDetailBindingImpl extends ItemSendBackOrderDetailBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView0;
    // listeners
    public final View.OnClickListener mCallback9;

    public ItemSendBackOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root SettingItemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemSendBackOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.quavora.common.view.SettingItemView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees the view field and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which also passes the 0x3 test, so a full rebind refreshes title,
                // desc and arrow too.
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
        // Only BR.item is handled; other ids return false, and a mismatched type throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.OrderListVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.OrderListVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the binding lock so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared together with the copy, so updates arriving after this point
            // set fresh bits for a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemDesc = null;
        com.quavora.artisan.sparepart.net.vo.OrderListVO item = mItem;
        boolean itemHolderOrder = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.holderOrder
                    itemHolderOrder = item.holderOrder;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only on full rebind; item-only changes keep the existing listener.
            this.mboundView0.setOnClickListener(mCallback9);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setArrow(itemHolderOrder);
            this.mboundView0.setBottomDesc(itemDesc);
            this.mboundView0.setTitle(itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.quavora.artisan.sparepart.net.vo.OrderListVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // With no item set, the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked(callbackArg_0);
        }
    }

    // dirty flag: 0x1 item changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

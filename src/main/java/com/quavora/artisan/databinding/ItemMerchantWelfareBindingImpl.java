/*
 * Shows an OrderMerchantWelfareVO as an image plus a record text that can be hidden, and sends
 * clicks on the whole row to the item. Bit 0x1 of mDirtyFlags marks a new item and 0x2 a full
 * invalidation. executeBindings loads the image, sets the text and its visibility when either bit
 * is set, and attaches the click listener only for 0x2. A click goes through mCallback8 into
 * _internalCallbackOnClick, which reads mItem at that moment.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMerchantWelfareBindingImpl extends ItemMerchantWelfareBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits set at the start, so a bind is reported as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Listener with source id 1 that calls back into this object's _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback8;

    public ItemMerchantWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at index 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMerchantWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, so executeBindings always has a
        // listener to attach.
        mCallback8 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, which still passes the 0x3 mask and also
                // triggers the listener attachment.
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
        // 13 is the id of the "item" variable
        if (13 == variableId) {
            // Only id 13 is accepted; any other id returns false and leaves the item unchanged.
            setItem((com.quavora.artisan.response.vo.OrderMerchantWelfareVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.response.vo.OrderMerchantWelfareVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so an earlier full invalidation still attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setItem racing with this pass leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable com.quavora.artisan.response.vo.OrderMerchantWelfareVO item = mItem;
        java.lang.String itemRecordStr = null;
        boolean itemHideDesc = false;
        java.lang.String itemUrl = null;
        // With a null item, hideDesc stays false and the text view ends up VISIBLE with null text;
        // for example, hideDesc true gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.recordStr
                itemRecordStr = item.getRecordStr();
                // read item.hideDesc
                itemHideDesc = item.hideDesc;
                // read item.url
                itemUrl = item.url;
            }

            // read item.hideDesc?View.GONE:View.VISIBLE
        final int itemHideDescViewGONEViewVISIBLE = itemHideDesc ? android.view.View.GONE : android.view.View.VISIBLE;

        if((dirtyFlags & 0x3L) != 0) {
            if(itemHideDesc) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // Loads the item's url into the image view, or passes null when there is no item.
            com.quavora.common.base.BindingAdapterUtils.imageLoader(this.imageView, itemUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemRecordStr);
            this.mboundView2.setVisibility(itemHideDescViewGONEViewVISIBLE);
        }
        // Attached only on full invalidation, because the callback reads mItem when clicked, so
        // replacing the item needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }

    /**
     * mItem is read once into a local so the null check and the call use the same object even if
     * setItem runs on another thread; with no item the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.quavora.artisan.response.vo.OrderMerchantWelfareVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onItemClicked(callbackArg_0);
        }
    }
}

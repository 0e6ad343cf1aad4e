/*
 * Shows one CategoryTotalVO on a SettingItemView and forwards clicks on that view to the item. The
 * second category's description becomes the title, with the total description below it. setItem
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings takes and clears them under
 * the instance lock. Texts are rewritten on either bit, while the click listener is attached only
 * on 0x2.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;

public class ItemSendBackManageMonthCateBindingImpl extends ItemSendBackManageMonthCateBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public ItemSendBackManageMonthCateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable field is watched. The click wrapper
     * built below uses id 1 and reports back to this instance.
     */
    public ItemSendBackManageMonthCateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.quavora.common.view.SettingItemView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.quavora.artisan.sparepart.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the listener
        // and sets both texts.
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
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.CategoryTotalVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so replacing the item refreshes the texts but does not reattach the
     * listener. The listener reads mItem at click time, so it still acts on the new item.
     */
    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.CategoryTotalVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSecondCategoryTypeDescription = null;
        com.quavora.artisan.sparepart.net.vo.CategoryTotalVO item = mItem;
        java.lang.String itemSecondCategoryType = null;
        com.quavora.artisan.sparepart.net.vo.SparePartsSecondCategoryVO itemSecondCategoryType1 = null;
        java.lang.String itemTotalDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The title stays null when the item or its secondCategoryType is null; the total
                // text stays null only when the item is null.
                if (item != null) {
                    // read item.secondCategoryType
                    itemSecondCategoryType1 = item.secondCategoryType;
                    // read item.getTotalDesc()
                    itemTotalDesc = item.getTotalDesc();
                }


                if (itemSecondCategoryType1 != null) {
                    // read item.secondCategoryType.description
                    itemSecondCategoryType = itemSecondCategoryType1.description;
                }
                itemSecondCategoryTypeDescription = itemSecondCategoryType;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setBottomDesc(itemTotalDesc);
            this.mboundView0.setTitle(itemSecondCategoryTypeDescription);
        }
        // Only invalidateAll sets 0x2, so the listener is attached once per invalidation, not on
        // each item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.quavora.artisan.sparepart.net.vo.CategoryTotalVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // mItem was copied to a local once above. A click with no item does nothing; otherwise the
        // clicked view is handed to item.onItemClicked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

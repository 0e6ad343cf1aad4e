/*
 * Binds a MerchantInfoVO to a row whose root is one SettingItemView, setting the item's
 * merhcantName as its title and passing clicks to item.onItemClicked. Bit 0x1 of mDirtyFlags marks
 * a new item and bit 0x2 a full rebind. setItem and invalidateAll set bits and request a rebind,
 * and executeBindings takes and clears the bits under the lock, then updates only the parts they
 * cover.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;
import com.quavora.artisan.sparepart.net.vo.MerchantInfoVO;
import com.quavora.common.view.SettingItemView;

public class ItemSendBackMerchantBindingImpl extends ItemSendBackMerchantBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no other views with ids, so
     * only the root is mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final SettingItemView mboundView0;
    public final View.OnClickListener mCallback17;

    public ItemSendBackMerchantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of views to map; bindings[0] is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemSendBackMerchantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (SettingItemView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet executeBindings still sets the title because its 0x3 mask
                // matches: 0x2 & 0x3 is 2, not 0.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller it was not taken.
        if (BR.item == variableId) {
            setItem((MerchantInfoVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(MerchantInfoVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so the next pass refreshes the title and leaves the click listener
            // alone.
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
            // Flags are read and cleared together under the lock, so a change made during binding
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        String itemMerhcantName = null;
        MerchantInfoVO item = mItem;

        // A null item leaves the name null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.merhcantName
                    itemMerhcantName = item.merhcantName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(itemMerhcantName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        MerchantInfoVO item = mItem;

        // mItem is read at click time, so the current item gets the click; with no item the click
        // does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onItemClicked(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

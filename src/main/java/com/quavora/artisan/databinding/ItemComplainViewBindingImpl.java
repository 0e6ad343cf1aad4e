/*
 * Binds an AppealRecordVO to a single SettingItemView row. setItem stores the item and raises
 * dirty bit 0x1, and executeBindings passes the title, status, bottom text and colour into the
 * view's setters. Bit 0x2 marks a full rebind, which is the only case in which the click listener
 * is attached. A click calls onItemClicked on the item bound at that moment.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.response.vo.AppealRecordVO;

public class ItemComplainViewBindingImpl extends ItemComplainViewBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView1;
    // listeners
    public final View.OnClickListener mCallback2;

    public ItemComplainViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, both found by layout tag. Slot 0 is the LinearLayout root and slot
        // 1 the SettingItemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemComplainViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quavora.common.view.SettingItemView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass fills the row and attaches the listener.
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
        // 13 is the id of the "item" variable
        if (13 == variableId) {
            setItem((AppealRecordVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next pass then sets the title and texts to null and the colour to 0.
     */
    public void setItem(@Nullable AppealRecordVO Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // The bits are taken and cleared under the lock, so a setItem that arrives meanwhile
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDescColor = 0;
        java.lang.String itemTitleReason = null;
        java.lang.String itemBootomDesc = null;
        AppealRecordVO item = mItem;
        java.lang.String itemStatusStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, itemDescColor stays 0 and is passed to setDescColor unchanged.
                if (item != null) {
                    // read item.descColor
                    itemDescColor = item.getDescColor();
                    // read item.titleReason
                    itemTitleReason = item.getTitleReason();
                    // read item.bootomDesc
                    itemBootomDesc = item.getBootomDesc();
                    // read item.statusStr
                    itemStatusStr = item.getStatusStr();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The status text goes to setDesc and titleReason goes to setTitle. All four setters
            // run on every item change or full rebind.
            this.mboundView1.setBottomDesc(itemBootomDesc);
            this.mboundView1.setDescColor(itemDescColor);
            this.mboundView1.setDesc(itemStatusStr);
            this.mboundView1.setTitle(itemTitleReason);
        }
        // The listener never changes, so it is set only when bit 0x2 is present.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        AppealRecordVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read at click time, and with no item the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onItemClicked(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a Balance to one row. setItem stores the item and raises a dirty bit, and executeBindings
 * later copies each text and visibility from the item onto the row's views. The dirty bits in
 * mDirtyFlags are guarded by synchronized(this) and shared between the setters and
 * executeBindings. Bit 0x1 marks a new item and 0x2 a full rebind, and the root's click listener
 * is attached only on a full rebind. A click calls toBanlanceDetail on whatever item is bound at
 * that moment.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBalanceBindingImpl extends ItemBalanceBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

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
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback50;

    public ItemBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 8-slot array indexed by binding index. With no
        // id map, each view is found through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout. Slots 1 to 7 are handed over in the base constructor's
        // parameter order, so slot 7 is the arrow icon and slot 5 the amount text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each view was found by, now that the view is held in a field.
        this.icArrow.setTag(null);
        this.itemBalanceAmount.setTag(null);
        this.itemBalanceBalance.setTag(null);
        this.itemBalanceNote.setTag(null);
        this.itemBalanceTime.setTag(null);
        this.itemBalanceType.setTag(null);
        this.itemBalanceTypeTwo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is overwritten rather than ORed. 0x2 alone passes every 0x3 check and
                // the 0x2 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setItem or invalidateAll until the next executeBindings clears the bits.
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
            setItem((com.quavora.artisan.response.vo.Balance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.response.vo.Balance Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is raised after the field write, and executeBindings reads mItem only after
            // taking the bits, so the pass sees the new item.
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
            // The bits are taken and zeroed in one locked step. A setItem that lands during the
            // rest of this pass raises a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBalanceBalanceBalanceStr = null;
        com.quavora.artisan.response.vo.Balance item = mItem;
        java.lang.String displayItemDataTypeDesc = null;
        java.lang.String displayItemDataAmountStr = null;
        boolean itemIsWithdraw = false;
        int displayItemDataShowNoteTextViewVISIBLEViewGONE = 0;
        boolean itemShowNoteText = false;
        java.lang.String itemShowNote = null;
        java.lang.String itemBalanceTimeDataCreateTime = null;
        java.lang.String itemBalanceTypeDataType = null;
        int displayItemDataIsWithdrawViewVISIBLEViewGONE100 = 0;

        // The mask is true for a new item or a full rebind. After construction and then setItem
        // the bits are 0x3, and a later setItem alone gives 0x1, which still enters here.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and both booleans stay false, so the
                // row shows no text.
                if (item != null) {
                    // read item.balanceStr()
                    itemBalanceBalanceBalanceStr = item.balanceStr();
                    // read item.typeDesc
                    displayItemDataTypeDesc = item.getTypeDesc();
                    // read item.amountStr
                    displayItemDataAmountStr = item.getAmountStr();
                    // read item.isWithdraw
                    itemIsWithdraw = item.isWithdraw();
                    // read item.showNote()
                    itemShowNote = item.showNote();
                    // read item.showNoteText
                    itemShowNoteText = item.showNoteText();
                    // read item.createTime
                    itemBalanceTimeDataCreateTime = item.createTime;
                    // read item.type
                    itemBalanceTypeDataType = item.getType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowNoteText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.showNoteText ? View.VISIBLE : View.GONE
                displayItemDataShowNoteTextViewVISIBLEViewGONE = ((itemShowNoteText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsWithdraw) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.isWithdraw ? View.VISIBLE : View.GONE
                displayItemDataIsWithdrawViewVISIBLEViewGONE100 = ((itemIsWithdraw) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.icArrow.setVisibility(displayItemDataIsWithdrawViewVISIBLEViewGONE100);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceAmount, displayItemDataAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceBalance, itemBalanceBalanceBalanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceNote, itemShowNote);
            this.itemBalanceNote.setVisibility(displayItemDataShowNoteTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceTime, itemBalanceTimeDataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceType, itemBalanceTypeDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceTypeTwo, displayItemDataTypeDesc);
        }
        // The listener object never changes, so it is attached only on a full rebind (0x2) and not
        // on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback50);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.quavora.artisan.response.vo.Balance item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read at click time, so a click after setItem(null) does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.toBanlanceDetail(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one SaleOrderSimpleVO to a row made of a root LinearLayout and four TextViews, on top of
 * the androidx ViewDataBinding base class. setItem and invalidateAll set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the object lock, writes
 * order info, create time, total price and status name into the text views, and colours the status
 * red or black. A click on the root container goes through mCallback43 to
 * _internalCallbackOnClick, which passes the clicked view to the current item's toJumpDetail.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import com.quavora.artisan.R;

public class ItemVaneApplyRecordBindingImpl extends ItemVaneApplyRecordBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    /**
     * Click callback with source id 1. It calls back into _internalCallbackOnClick on this
     * binding, and it is attached to the container only when bit 0x2 is processed.
     */
    public final android.view.View.OnClickListener mCallback43;

    public ItemVaneApplyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped from the layout, indices 0 to 4. There are no included layouts and
        // no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemVaneApplyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // This runs last so that every view field and the callback exist before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any pending bits. executeBindings tests
                // 0x3 for the item and 0x2 for the listener, so this one bit redoes both.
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
        // Only variable id 13 is accepted. Any other id returns false without touching state, and
        // a value of the wrong type throws ClassCastException from the cast.
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the texts and the colour but not the click listener. ORing keeps a
            // pending 0x2 bit intact.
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
        // Copy and clear the flags under the lock, so a setItem that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTotalPrice = null;
        boolean itemShowRedColor = false;
        int mboundView4AndroidColorRedMboundView4AndroidColorBlack = 0;
        java.lang.String itemCreateTime = null;
        com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO item = mItem;
        java.lang.String itemOrderInfo = null;
        java.lang.String itemStatusName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and showRedColor stays false, so the
                // texts are cleared and the status colour falls back to black.
                if (item != null) {
                    // read item.totalPrice
                    itemTotalPrice = item.getTotalPrice();
                    // read item.statusName
                    itemStatusName = item.statusName;
                    // read item.orderInfo
                    itemOrderInfo = item.getOrderInfo();
                    // read item.createTime
                    itemCreateTime = item.createTime;
                    // read item.showRedColor()
                    itemShowRedColor = item.showRedColor();
                }
            // The extra 0x8 or 0x4 bit marks which colour branch was taken. It is set only in the
            // local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowRedColor) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.showRedColor() ? @android:color/red : @android:color/black
                mboundView4AndroidColorRedMboundView4AndroidColorBlack = itemShowRedColor ? getColorFromResource(mboundView4, R.color.red) : getColorFromResource(mboundView4, R.color.black);
        }
        // Only the 0x2 bit from invalidateAll attaches the listener. Construction therefore
        // attaches it once, and later setItem calls (0x1) leave it alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback43);
        }
        // Trace: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block and the
        // listener block both run. A later setItem gives 0x1, and 0x1 & 0x3 = 0x1, so only this
        // block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemOrderInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTotalPrice);
            // The colour comes from getColorFromResource, resolved against this view, and is
            // applied before the status text from the same item read.
            this.mboundView4.setTextColor(mboundView4AndroidColorRedMboundView4AndroidColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemStatusName);
        }
    }
    /**
     * mItem is read once into a local, so a concurrent setItem cannot null it between the check
     * and the call. sourceId is not inspected because only callback id 1 exists here. With no
     * item, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO item = mItem;


        boolean itemNotNull = false;



        itemNotNull = item != null;
        if (itemNotNull) {




            item.toJumpDetail(callbackArg_0);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

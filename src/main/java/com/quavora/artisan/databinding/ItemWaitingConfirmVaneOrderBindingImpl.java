/*
 * Binds one NeedConfirmDoorInfoOrderVO to a row showing order id, customer info, product name and
 * environment info, plus two clickable views. setItem sets bit 0x1 and invalidateAll sets bit 0x2
 * in mDirtyFlags. executeBindings copies and clears those bits, reads the item's fields when
 * either bit is set, and writes the four texts. On a 0x2 pass it attaches two callbacks that lead
 * to _internalCallbackOnClick, where id 1 calls toCallPhone and id 2 calls toConfirmSize on the
 * current item.
 */
package com.quavora.artisan.databinding;

import android.view.View;

public class ItemWaitingConfirmVaneOrderBindingImpl extends ItemWaitingConfirmVaneOrderBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    /**
     * Source id 2. It is attached to modifyPrice, and its clicks reach toConfirmSize.
     */
    public final android.view.View.OnClickListener mCallback52;
    /**
     * Source id 1. It is attached to orderDetailCustomerMobile, and its clicks reach toCallPhone.
     */
    public final android.view.View.OnClickListener mCallback51;

    public ItemWaitingConfirmVaneOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6. Slot 6 holds the modifyPrice button and slot 3 the customer
        // mobile view; both are passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemWaitingConfirmVaneOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.modifyPrice.setTag(null);
        this.orderDetailCustomerMobile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.quavora.artisan.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Runs after every view and both callbacks are assigned, so the first rebind finds them in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which satisfies both the 0x3 item test and the
                // 0x2 listener test in executeBindings.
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
        // Only variable id 13 is handled. Other ids return false, and a wrong value type fails at
        // the cast with ClassCastException.
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 updates only the four texts. The listeners stay as attached, and a pending
            // 0x2 survives the OR.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderId = null;
        com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO item = mItem;
        java.lang.String itemEnvInfo = null;
        java.lang.String itemCustomerInfo = null;
        java.lang.String itemProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, which clears the texts.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.productName;
                    // read item.orderId
                    itemOrderId = item.orderId;
                    // read item.getEnvInfo()
                    itemEnvInfo = item.getEnvInfo();
                    // read item.getCustomerInfo()
                    itemCustomerInfo = item.getCustomerInfo();
                }
        }
        // Trace: setItem alone yields flags 0x1, so the texts refresh here but the 0x2 listener
        // block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCustomerInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemEnvInfo);
        }
        // Runs on the pass after invalidateAll and attaches both listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.modifyPrice.setOnClickListener(mCallback52);
            this.orderDetailCustomerMobile.setOnClickListener(mCallback51);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mItem into a local before the null check so a concurrent setItem cannot
        // null it mid-call. A null item drops the click, and unknown ids match no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO item = mItem;


                boolean itemNotNull = false;



                itemNotNull = item != null;
                if (itemNotNull) {




                    item.toCallPhone(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO item = mItem;


                boolean itemNotNull = false;



                itemNotNull = item != null;
                if (itemNotNull) {




                    item.toConfirmSize(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

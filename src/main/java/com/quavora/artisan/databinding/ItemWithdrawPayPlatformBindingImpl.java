/*
 * Binds one pay-platform row: a root LinearLayout, a TextView for the name and two Buttons that
 * show the same description, with signStatus choosing which button is visible. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads the item once and writes the views. Clicks on the root row or on
 * mboundView2 reach _internalCallbackOnClick, which forwards them to the item's toSignContract.
 * Listeners are attached only in passes that carry invalidateAll's bit 0x2, as the first pass
 * after construction does.
 */
package com.quavora.artisan.databinding;

import android.view.View;

public class ItemWithdrawPayPlatformBindingImpl extends ItemWithdrawPayPlatformBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.Button mboundView2;
    public final android.widget.Button mboundView3;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public ItemWithdrawPayPlatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the four views of the layout into an array indexed 0 to 3, which the
        // three-argument constructor casts into the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemWithdrawPayPlatformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.quavora.artisan.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings, which both fills the views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which costs nothing because
                // executeBindings tests the mask 0x3, so the item is reread for 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setItem or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the id that setItem also reports through notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable.
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vo.PayPlatformStatusVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.quavora.artisan.response.vo.PayPlatformStatusVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone refreshes texts and visibility but does not re-attach listeners: 0x1 &
            // 0x3 is nonzero, while 0x1 & 0x2 is zero.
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
            // Copying and clearing under the lock means a setItem arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavora.artisan.response.vo.PayPlatformStatusVO item = mItem;
        java.lang.String itemName = null;
        int itemSignStatusViewGONEViewVISIBLE = 0;
        int itemSignStatusViewVISIBLEViewGONE = 0;
        java.lang.String showDesc = null;
        boolean itemSignStatus = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name and description stay null and signStatus stays false,
                // so both texts are cleared, mboundView2 is shown and mboundView3 is hidden.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.signStatus
                    itemSignStatus = item.signStatus;
                    // read item.showDesc()
                    showDesc = item.showDesc();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: signStatus true gives GONE for mboundView2 and VISIBLE for mboundView3,
                // and false gives the reverse, so exactly one of the two buttons is visible.
                if(itemSignStatus) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.signStatus ? View.GONE : View.VISIBLE
                itemSignStatusViewGONEViewVISIBLE = ((itemSignStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.signStatus ? View.VISIBLE : View.GONE
                itemSignStatusViewVISIBLEViewGONE = ((itemSignStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // Both buttons receive the same showDesc string and differ only in which one is
            // visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, showDesc);
            this.mboundView2.setVisibility(itemSignStatusViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showDesc);
            this.mboundView3.setVisibility(itemSignStatusViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The root row (id 1) and mboundView2 (id 2) share one branch, so either click calls
        // toSignContract with the clicked view.
        switch (sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.PayPlatformStatusVO item = mItem;
                // Reading mItem into a local first keeps a concurrent setItem(null) from nulling
                // it between the check and the call; a click with no item does nothing.
                if (item != null) {
                    // item.toSignContract
                    item.toSignContract(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

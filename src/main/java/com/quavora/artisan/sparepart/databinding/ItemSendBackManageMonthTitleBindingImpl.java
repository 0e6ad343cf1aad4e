/*
 * Binds a MonthTitle to a ConstraintLayout row. The month title and expiration data go into two
 * text views, and a click on the change-time view calls item.toChangeTimePage. The hint view is
 * taken from an id map and receives no data. setItem sets 0x1 and requests a rebind;
 * executeBindings copies and clears the flags, reads the two getters and sets the texts. The click
 * listener is attached only on a full rebind (0x2).
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;

public class ItemSendBackManageMonthTitleBindingImpl extends ItemSendBackManageMonthTitleBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the hint view's id to slot 4, so the binding array holds it in bindings[4] for the
        // base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.tv_month_hint, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback10;

    public ItemSendBackManageMonthTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, and 1 to 4 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSendBackManageMonthTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvMonthHint's tag is not cleared here; it is the view taken from the id map above.
        this.tvChangeTime.setTag(null);
        this.tvMonthExpirationDate.setTag(null);
        this.tvMonthTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees all fields and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing the all-ones start; the 0x3 test then still refreshes
                // both texts.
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
        // Only BR.item is handled; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.MonthTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.MonthTitle Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the binding lock so an update made mid-pass is picked up by the next pass.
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
            // Copy and clear under the lock; later steps read only the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMonthTitle = null;
        java.lang.String itemMonthExpirationData = null;
        com.quavora.artisan.sparepart.net.vo.MonthTitle item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, which clears both text views.
                if (item != null) {
                    // read item.monthTitle
                    itemMonthTitle = item.getMonthTitle();
                    // read item.monthExpirationData
                    itemMonthExpirationData = item.getMonthExpirationData();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, because the listener never changes.
            this.tvChangeTime.setOnClickListener(mCallback10);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthExpirationDate, itemMonthExpirationData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthTitle, itemMonthTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.quavora.artisan.sparepart.net.vo.MonthTitle item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The local copy keeps the check and the call on the same object; a click while no item is
        // set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.toChangeTimePage(callbackArg_0);
        }
    }

    // dirty flag: 0x1 item changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

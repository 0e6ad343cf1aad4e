/*
 * Binds one PurchaseListVO to a row of four text views inside a ConstraintLayout. The two-argument
 * constructor lets mapBindings collect five views by tag, passes four of them to the parent
 * binding and keeps the root here. It then calls invalidateAll so that the first rebind writes
 * every view. setItem or setVariable store the record, set a dirty bit and request a rebind.
 * executeBindings later reads the number, status name, apply time and price and writes them into
 * the text views, with mDirtyFlags as the only state shared between these steps, guarded by
 * synchronizing on the binding.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.net.vo.PurchaseListVO;

public class ItemFittingApplyReturnRecordBindingImpl extends ItemFittingApplyReturnRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemFittingApplyReturnRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: slot 0 is the root and slots 1 to 4 are the
        // four text views cast in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFittingApplyReturnRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The layout's binding tags are cleared once the views have been mapped into fields.
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that with 0x2 before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 mask in executeBindings and every view is rewritten.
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
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PurchaseListVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PurchaseListVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is ORed in under the lock so it is added to a pending 0x2 instead of
            // replacing it.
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
            // The flags are copied and zeroed together under the lock, so a setItem arriving while
            // the views are being written sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        String itemNumber = null;
        PurchaseListVO item = mItem;
        String itemApplyStatusName = null;
        String itemApplyTime = null;
        String itemPrice = null;

        // Example: after setItem on a new binding the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so the record is read; with a null item all four strings stay null and each
        // view gets null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.applyStatusName
                    itemApplyStatusName = item.applyStatusName;
                    // read item.applyTime
                    itemApplyTime = item.applyTime;
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView4, itemNumber);
            TextViewBindingAdapter.setText(this.textView6, itemApplyStatusName);
            TextViewBindingAdapter.setText(this.textView7, itemApplyTime);
            TextViewBindingAdapter.setText(this.textView8, itemPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

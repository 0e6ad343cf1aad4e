/*
 * Binds one Deposit object to four TextViews inside a RelativeLayout. setItem stores the item,
 * sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those flags under a lock and rewrites every view if
 * either bit was set. mDirtyFlags is the only state shared between the setters and the bind pass,
 * and every access to it synchronizes on this.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDepositBindingImpl extends ItemDepositBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, indices 0 to 4, with no included
        // layouts and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to locate each view, leaving the view's tag free
        // once binding is set up.
        this.itemDepositRemainAmount.setTag(null);
        this.itemDepositTime.setTag(null);
        this.itemDepositTransactionAmount.setTag(null);
        this.itemDepositType.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but 0x2 alone still passes the
                // 0x3 mask in executeBindings, so all views are rebound anyway.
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

    /**
     * Returns false for any id other than 13 so the caller knows this layout has no such variable;
     * a value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the "item" variable
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.wallet.Deposit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.response.wallet.Deposit Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full rebind that was already scheduled is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property with id 13, then schedules executeBindings.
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
            // Taking and clearing the flags inside one lock means a setItem arriving during the
            // pass sets a fresh bit and triggers another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable com.quavora.artisan.response.wallet.Deposit item = mItem;
        java.lang.String itemCreateTime = null;
        java.lang.String itemDepositTransactionAmount = null;
        java.lang.String itemDeposit = null;
        int itemTransColorInt = 0;
        java.lang.String itemTransactionTypeName = null;
        // 0x3 covers both causes: the item changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the locals keep their defaults, so every text becomes null and the
            // colour becomes 0, which is a fully transparent colour int.
            if (item != null) {
                // read item.createTime
                itemCreateTime = item.createTime;
                // read item.depositTransactionAmount
                itemDepositTransactionAmount = item.depositTransactionAmount;
                // read item.deposit
                itemDeposit = item.getDeposit();
                // read item.transColor()
                itemTransColorInt = item.transColor();
                // read item.transactionTypeName
                itemTransactionTypeName = item.transactionTypeName;
            }

            // The view named for the remaining amount receives depositTransactionAmount, drawn in
            // the colour returned by transColor().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDepositRemainAmount, itemDepositTransactionAmount);
            this.itemDepositRemainAmount.setTextColor(itemTransColorInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDepositTime, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDepositTransactionAmount, itemDeposit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDepositType, itemTransactionTypeName);
        }
    }
}

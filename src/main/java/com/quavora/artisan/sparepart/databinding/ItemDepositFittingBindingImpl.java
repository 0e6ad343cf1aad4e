/*
 * Shows one deposit transaction in a row. setItem stores a StorageDepositAmountTransactionVO and
 * schedules a rebind. executeBindings then copies the title, amount, type name, creation time and
 * balance into five TextViews. It also colours the amount red when changeDepositAmount is positive
 * and black otherwise. The dirty-flag word shared by setItem, invalidateAll and executeBindings is
 * read and reset under synchronized(this).
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$color;

public class ItemDepositFittingBindingImpl extends ItemDepositFittingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings places every view by its binding tag alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDepositFittingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemDepositFittingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (amount, balance, time, title, type),
        // which takes slots 2, 5, 4, 1 and 3; reordering them would store the wrong TextView in a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The base constructor has already stored these views, so their tags can be cleared
        // through the inherited fields.
        this.amount.setTag(null);
        this.balance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and falls inside the 0x3 mask that executeBindings
                // tests.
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
     * Only BR.item is handled; other IDs return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.StorageDepositAmountTransactionVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the pass then writes null texts and, because the amount stays 0, chooses
     * black.
     */
    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.StorageDepositAmountTransactionVO Item) {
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
        // The flags are copied and zeroed together, so an item set while views are updating
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.changeDepositAmount > 0.0
        boolean itemChangeDepositAmountGtDouble00 = false;
        // Defaults to 0 so that a null item falls into the not-positive branch.
        double itemChangeDepositAmount = 0;
        // item.typeNameNew
        java.lang.String itemTypeNameNew = null;
        // item
        com.quavora.artisan.sparepart.net.vo.StorageDepositAmountTransactionVO item = mItem;
        // item.getAmount()
        java.lang.String itemGetAmount = null;
        // item.getTitle()
        java.lang.String itemGetTitle = null;
        // item.createTime
        java.lang.String itemCreateTime = null;
        // Holds a resolved colour value, not a resource ID.
        int amountAndroidColorRedAndroidColorBlack = 0;
        // item.getBalance()
        java.lang.String itemGetBalance = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All six reads are skipped for a null item, leaving the strings null and the
                // amount 0.
                if (item != null) {
                    // read item.typeNameNew
                    itemTypeNameNew = item.getTypeNameNew();
                    // read item.getAmount()
                    itemGetAmount = item.getAmount();
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.createTime
                    itemCreateTime = item.createTime;
                    // read item.getBalance()
                    itemGetBalance = item.getBalance();
                    // read item.changeDepositAmount
                    itemChangeDepositAmount = item.changeDepositAmount;
                }


                // read (item.changeDepositAmount) > (0.0)
                itemChangeDepositAmountGtDouble00 = (itemChangeDepositAmount) > (0.0);
            // Bits 0x8 and 0x4 record which side of the colour test was taken. The test is
            // strictly greater than 0.0: changeDepositAmount 12.5 sets 0x8 and gives red, while 0
            // or -3 sets 0x4 and gives black.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChangeDepositAmountGtDouble00) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.changeDepositAmount) > (0.0) ? @color/red : @color/black
                amountAndroidColorRedAndroidColorBlack = ((itemChangeDepositAmountGtDouble00) ? (getColorFromResource(amount, R$color.red)) : (getColorFromResource(amount, R$color.black)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount view receives its text and the colour chosen above in the same pass, so
            // the two stay in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, itemGetAmount);
            // The colour was resolved through getColorFromResource with the amount view, so it
            // comes from that view's resources.
            this.amount.setTextColor(amountAndroidColorRedAndroidColorBlack);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, itemGetBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, itemTypeNameNew);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.changeDepositAmount > 0.0 ? @color/red : @color/black
        flag 3 (0x8L): item.changeDepositAmount > 0.0 ? @color/red : @color/black
    flag mapping end*/
}

/*
 * Shows one withdrawal record by copying eight display strings from a
 * WithdrawTransactionDetailResponse into eight TextViews under a LinearLayout root. The
 * constructor takes the nine views from the array that mapBindings returns and schedules a first
 * bind. setDetail, or setVariable with id 10, stores a new detail and marks it dirty.
 * executeBindings then takes and clears the dirty bits and, if a relevant bit was set, reads every
 * getter and pushes the values to the views. mDirtyFlags is the state these calls share, and it is
 * only read or written under the instance lock.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWithdrawTransactionDetailBindingImpl extends ActivityWithdrawTransactionDetailBinding  {

    /**
     * Both static tables are null because this layout has no included layouts and no views that
     * are located by resource id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    /**
     * Bit 0x1 means the detail changed and bit 0x2 means a full rebind was asked for; the starting
     * value of -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityWithdrawTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the view array, one slot for each bound view at indexes 0 to 8,
        // which the other constructor reads in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared, which removes the marker that was used to find
        // it in the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the text views are filled even if setDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because executeBindings tests the mask 0x3,
                // which covers bit 0x2 as well as 0x1.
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
        // Only variable id 10 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type for id 10 throws ClassCastException at the cast.
        if (10 == variableId) {
            setDetail((com.quavora.artisan.response.WithdrawTransactionDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable com.quavora.artisan.response.WithdrawTransactionDetailResponse Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // The bit is OR-ed in under the lock so it merges with bits already pending; listeners
            // for id 10 are then told, and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing in one locked step means a setDetail that arrives during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailAdditionTaxDisplay = null;
        java.lang.String detailPayStatusDisplay = null;
        java.lang.String detailWithdrawAmountDisplay = null;
        com.quavora.artisan.response.WithdrawTransactionDetailResponse detail = mDetail;
        java.lang.String detailWithdrawalFeeDisplay = null;
        java.lang.String detailTaxFeeDisplay = null;
        java.lang.String detailReceivedAmountDisplay = null;
        java.lang.String detailVatTaxDisplay = null;
        java.lang.String detailActualAmountDisplay = null;

        // Example: after setDetail the snapshot is 0x1, and 0x1 & 0x3 = 0x1, so the getters run; a
        // snapshot of 0 skips both blocks and leaves the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail every string stays null, and null is what each view then
                // receives.
                if (detail != null) {
                    // read detail.additionTaxDisplay
                    detailAdditionTaxDisplay = detail.getAdditionTaxDisplay();
                    // read detail.payStatusDisplay
                    detailPayStatusDisplay = detail.getPayStatusDisplay();
                    // read detail.withdrawAmountDisplay
                    detailWithdrawAmountDisplay = detail.getWithdrawAmountDisplay();
                    // read detail.withdrawalFeeDisplay
                    detailWithdrawalFeeDisplay = detail.getWithdrawalFeeDisplay();
                    // read detail.taxFeeDisplay
                    detailTaxFeeDisplay = detail.getTaxFeeDisplay();
                    // read detail.receivedAmountDisplay
                    detailReceivedAmountDisplay = detail.getReceivedAmountDisplay();
                    // read detail.vatTaxDisplay
                    detailVatTaxDisplay = detail.getVatTaxDisplay();
                    // read detail.actualAmountDisplay
                    detailActualAmountDisplay = detail.getActualAmountDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes to a fixed view, from pay status in mboundView1 to addition tax in
            // mboundView8, in an order that differs from the order of the reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailPayStatusDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailWithdrawAmountDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detailWithdrawalFeeDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailActualAmountDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailReceivedAmountDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailTaxFeeDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailVatTaxDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, detailAdditionTaxDisplay);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
        flag mapping end*/
}

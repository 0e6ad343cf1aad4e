package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one withdraw Balance: amount, fee name and amount, bank, card tail, withdraw time, the
 * expected payment date (only while applying), the result line (hidden while applying) and a detail
 * entry, shown for succeeded withdrawals, whose click calls jumpToDetail.
 */
public class ActivityWithdrawRecordBindingImpl extends ActivityWithdrawRecordBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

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
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    public final View.OnClickListener mCallback1;

    public ActivityWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.resultTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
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
        // 4 is the id of the "balance" variable
        if (4 == variableId) {
            setBalance((com.quavora.artisan.response.vo.Balance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBalance(@Nullable com.quavora.artisan.response.vo.Balance Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavora.artisan.response.vo.Balance balance = mBalance;
        boolean balanceShowResult = false;
        int balanceShowResultViewVISIBLEViewGONE = 0;
        java.lang.String balanceAmountStr = null;
        java.lang.String balanceFeeName = null;
        double balanceInvoiceTransferChargeAmount = 0.0;
        java.lang.String stringValueOfBalanceInvoiceTransferChargeAmount = null;
        java.lang.String balanceBankInfo = null;
        java.lang.String balanceCardNumberEnd = null;
        java.lang.String balanceWithdrawTime = null;
        java.lang.String balanceExpectedPaymentDate = null;
        boolean balanceShowExpectedPaymentDate = false;
        int balanceShowExpectedPaymentDateViewVISIBLEViewGONE = 0;
        boolean balanceShowDetail = false;
        int balanceShowDetailViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (balance != null) {
                    // read balance.showResult()
                    balanceShowResult = balance.showResult();
                    // read balance.amountStr
                    balanceAmountStr = balance.getAmountStr();
                    // read balance.feeName
                    balanceFeeName = balance.getFeeName();
                    // read balance.invoiceTransferChargeAmount
                    balanceInvoiceTransferChargeAmount = balance.invoiceTransferChargeAmount;
                    // read balance.bankInfo
                    balanceBankInfo = balance.getBankInfo();
                    // read balance.cardNumberEnd
                    balanceCardNumberEnd = balance.getCardNumberEnd();
                    // read balance.withdrawTime
                    balanceWithdrawTime = balance.withdrawTime;
                    // read balance.expectedPaymentDate
                    balanceExpectedPaymentDate = balance.expectedPaymentDate;
                    // read balance.showExpectedPaymentDate()
                    balanceShowExpectedPaymentDate = balance.showExpectedPaymentDate();
                    // read balance.showDetail()
                    balanceShowDetail = balance.showDetail();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(balanceShowResult) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(balanceShowExpectedPaymentDate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(balanceShowDetail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read balance.showResult() ? View.VISIBLE : View.GONE
                balanceShowResultViewVISIBLEViewGONE = ((balanceShowResult) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.valueOf(balance.invoiceTransferChargeAmount)
                stringValueOfBalanceInvoiceTransferChargeAmount = java.lang.String.valueOf(balanceInvoiceTransferChargeAmount);
                // read balance.showExpectedPaymentDate() ? View.VISIBLE : View.GONE
                balanceShowExpectedPaymentDateViewVISIBLEViewGONE = ((balanceShowExpectedPaymentDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read balance.showDetail() ? View.VISIBLE : View.GONE
                balanceShowDetailViewVISIBLEViewGONE = ((balanceShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, balanceAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, balanceFeeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfBalanceInvoiceTransferChargeAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, balanceBankInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, balanceCardNumberEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, balanceWithdrawTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, balanceExpectedPaymentDate);
            this.mboundView8.setVisibility(balanceShowExpectedPaymentDateViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(balanceShowDetailViewVISIBLEViewGONE);
            this.resultTv.setVisibility(balanceShowResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView9.setOnClickListener(mCallback1);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // balance
        com.quavora.artisan.response.vo.Balance balance = mBalance;
        // balance != null
        boolean balanceJavaLangObjectNull = false;



        balanceJavaLangObjectNull = (balance) != (null);
        if (balanceJavaLangObjectNull) {




            balance.jumpToDetail(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): null
        flag 2 (0x4L): balance.showResult() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): balance.showResult() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): balance.showExpectedPaymentDate() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): balance.showExpectedPaymentDate() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): balance.showDetail() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): balance.showDetail() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

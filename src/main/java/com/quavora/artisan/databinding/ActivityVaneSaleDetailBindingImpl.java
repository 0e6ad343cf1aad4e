package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.R;

/**
 * Binds a VaneOrderDetailResponse to the sale order detail: order number, status, times, prices,
 * receiver and express texts. The express price shows only when it is above zero.
 */
public class ActivityVaneSaleDetailBindingImpl extends ActivityVaneSaleDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 13);
        sViewsWithIds.put(R.id.sales_container, 14);
        sViewsWithIds.put(R.id.pay_btn, 15);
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
    @NonNull
    public final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;

    public ActivityVaneSaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityVaneSaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.quavora.common.view.TitleBar) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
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
        // 24 is the id of the "vm" variable
        if (24 == variableId) {
            setVm((com.quavora.artisan.response.vane.VaneOrderDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.quavora.artisan.response.vane.VaneOrderDetailResponse Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        com.quavora.artisan.response.vane.VaneOrderDetailResponse vm = mVm;
        java.lang.String vmSaleOrderInfo = null;
        java.lang.String vmStatusInfo = null;
        java.lang.String vmCreateTime = null;
        java.lang.String vmPaymentTime = null;
        java.lang.String vmRefundTime = null;
        java.lang.String vmTotalPriceInfo = null;
        java.lang.String vmExpressPriceInfo = null;
        java.lang.String vmCustomerInfo = null;
        java.lang.String vmCustomerAddress = null;
        java.lang.String vmExpressName = null;
        java.lang.String vmExpressNumber = null;
        java.lang.String vmExpressData = null;
        boolean vmShowExpressInfo = false;
        int vmShowExpressInfoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.saleOrderInfo
                    vmSaleOrderInfo = vm.getSaleOrderInfo();
                    // read vm.statusInfo
                    vmStatusInfo = vm.getStatusInfo();
                    // read vm.createTime
                    vmCreateTime = vm.getCreateTime();
                    // read vm.paymentTime
                    vmPaymentTime = vm.getPaymentTime();
                    // read vm.refundTime
                    vmRefundTime = vm.getRefundTime();
                    // read vm.totalPriceInfo
                    vmTotalPriceInfo = vm.getTotalPriceInfo();
                    // read vm.expressPriceInfo
                    vmExpressPriceInfo = vm.getExpressPriceInfo();
                    // read vm.customerInfo
                    vmCustomerInfo = vm.getCustomerInfo();
                    // read vm.customerAddress
                    vmCustomerAddress = vm.getCustomerAddress();
                    // read vm.expressName
                    vmExpressName = vm.getExpressName();
                    // read vm.expressNumber
                    vmExpressNumber = vm.getExpressNumber();
                    // read vm.expressData
                    vmExpressData = vm.getExpressData();
                    // read vm.showExpressInfo()
                    vmShowExpressInfo = vm.showExpressInfo();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShowExpressInfo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.showExpressInfo() ? View.VISIBLE : View.GONE
                vmShowExpressInfoViewVISIBLEViewGONE = ((vmShowExpressInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmSaleOrderInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmStatusInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPaymentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmRefundTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmTotalPriceInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmExpressPriceInfo);
            this.mboundView7.setVisibility(vmShowExpressInfoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmCustomerInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmCustomerAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmExpressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmExpressNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmExpressData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.showExpressInfo() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.showExpressInfo() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Holds the order detail screen's views, one nested binding for the tags row, and the @Bindable
 * OrderDetailVM variable mVm. A concrete subclass passes every view to the constructor once, and
 * the final fields never change after that. getVm reads mVm directly, while setVm is abstract and
 * left to that subclass. itemTagsContainer is a binding rather than a view and is linked to this
 * one during construction.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.vm.OrderDetailVM;
import com.quavora.common.view.TitleBar;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final LinearLayout artisanContainer;
    @NonNull
    public final TextView artisanScore;
    @NonNull
    public final TextView artisanScoreDetail;
    @NonNull
    public final TextView assignArtisan;
    @NonNull
    public final TextView changeServingTimeApply;
    @NonNull
    public final TextView copyPartnerOrderNumber;
    @NonNull
    public final TextView counterVaneApply;
    @NonNull
    public final LinearLayout doorCareContainer;
    @NonNull
    public final TextView doorCareInfo;
    @NonNull
    public final LinearLayout incomeDetailContainer;
    @NonNull
    public final TextView itemArtisanName;
    @NonNull
    public final TextView itemOrderAction;
    @NonNull
    public final TextView itemOrderIncomeAmount;
    /**
     * Nested binding of the included tags layout; its own views are reached through it, not
     * through fields here.
     */
    @NonNull
    public final ItemOrderTagsBinding itemTagsContainer;
    @NonNull
    public final TextView modifyOrderInfo;
    @NonNull
    public final LinearLayout orderAwardContainer;
    @NonNull
    public final TextView orderDetailAddress;
    @NonNull
    public final LinearLayout orderDetailCustomerContainer;
    @NonNull
    public final TextView orderDetailCustomerMobile;
    @NonNull
    public final TextView orderDetailOrderNumber;
    @NonNull
    public final LinearLayout orderDetailProducts;
    @NonNull
    public final LinearLayout orderDetailSurchargeAmountContainer;
    @NonNull
    public final TextView orderDetailTime;
    @NonNull
    public final LinearLayout orderPolicyContainer;
    @NonNull
    public final LinearLayout orderReissueLogisticInfo;
    @NonNull
    public final LinearLayout partnerOrderNumberContainer;
    @NonNull
    public final TextView showMeasurementResult;
    @NonNull
    public final TextView surchargeApply;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView toApplyAdditionFee;
    @NonNull
    public final TextView useFitting;
    @NonNull
    public final TextView useSendBackParts;
    @Bindable
    public OrderDetailVM mVm;

    /**
     * Thirty-three parameters arrive in alphabetical field order. Many neighbouring ones share
     * TextView or LinearLayout as type, so swapping two of them still compiles and silently binds
     * the wrong view. _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addressContainer, LinearLayout artisanContainer, TextView artisanScore
        , TextView artisanScoreDetail, TextView assignArtisan, TextView changeServingTimeApply
        , TextView copyPartnerOrderNumber, TextView counterVaneApply, LinearLayout doorCareContainer
        , TextView doorCareInfo, LinearLayout incomeDetailContainer, TextView itemArtisanName
        , TextView itemOrderAction, TextView itemOrderIncomeAmount, ItemOrderTagsBinding itemTagsContainer
        , TextView modifyOrderInfo, LinearLayout orderAwardContainer, TextView orderDetailAddress
        , LinearLayout orderDetailCustomerContainer, TextView orderDetailCustomerMobile
        , TextView orderDetailOrderNumber, LinearLayout orderDetailProducts
        , LinearLayout orderDetailSurchargeAmountContainer, TextView orderDetailTime
        , LinearLayout orderPolicyContainer, LinearLayout orderReissueLogisticInfo
        , LinearLayout partnerOrderNumberContainer, TextView showMeasurementResult
        , TextView surchargeApply, TitleBar titleBar, TextView toApplyAdditionFee, TextView useFitting
        , TextView useSendBackParts) {
        // The base ViewDataBinding state is set up before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressContainer = addressContainer;
        this.artisanContainer = artisanContainer;
        this.artisanScore = artisanScore;
        this.artisanScoreDetail = artisanScoreDetail;
        this.assignArtisan = assignArtisan;
        this.changeServingTimeApply = changeServingTimeApply;
        this.copyPartnerOrderNumber = copyPartnerOrderNumber;
        this.counterVaneApply = counterVaneApply;
        this.doorCareContainer = doorCareContainer;
        this.doorCareInfo = doorCareInfo;
        this.incomeDetailContainer = incomeDetailContainer;
        this.itemArtisanName = itemArtisanName;
        this.itemOrderAction = itemOrderAction;
        this.itemOrderIncomeAmount = itemOrderIncomeAmount;
        this.itemTagsContainer = itemTagsContainer;
        // Must come after the assignment above: it marks this binding as the container of
        // itemTagsContainer, so the nested binding's rebind requests are routed through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.itemTagsContainer);
        this.modifyOrderInfo = modifyOrderInfo;
        this.orderAwardContainer = orderAwardContainer;
        this.orderDetailAddress = orderDetailAddress;
        this.orderDetailCustomerContainer = orderDetailCustomerContainer;
        this.orderDetailCustomerMobile = orderDetailCustomerMobile;
        this.orderDetailOrderNumber = orderDetailOrderNumber;
        this.orderDetailProducts = orderDetailProducts;
        this.orderDetailSurchargeAmountContainer = orderDetailSurchargeAmountContainer;
        this.orderDetailTime = orderDetailTime;
        this.orderPolicyContainer = orderPolicyContainer;
        this.orderReissueLogisticInfo = orderReissueLogisticInfo;
        this.partnerOrderNumberContainer = partnerOrderNumberContainer;
        this.showMeasurementResult = showMeasurementResult;
        this.surchargeApply = surchargeApply;
        this.titleBar = titleBar;
        this.toApplyAdditionFee = toApplyAdditionFee;
        this.useFitting = useFitting;
        this.useSendBackParts = useSendBackParts;
    }

    /**
     * Returns the field as stored, null when no view model has been set.
     */
    @Nullable
    public OrderDetailVM getVm() {
        return mVm;
    }

    /**
     * Left to the concrete binding, which decides how a new view model is stored and when the
     * views refresh.
     */
    public abstract void setVm(@Nullable OrderDetailVM Vm);
}

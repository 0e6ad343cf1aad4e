/*
 * Abstract base for an order row: it keeps final references to every view in the row, a nested
 * tags binding and the bindable Order. A subclass finds the views, passes them in once through the
 * constructor and reads mItem when it binds. Each field is assigned exactly once and never changes
 * afterwards.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.Order;

public abstract class ItemOrderBinding extends ViewDataBinding {
    /**
     * Each view field is non-null and fixed at construction, so code using this binding can reach
     * the row's parts directly without looking them up by id.
     */
    @NonNull
    public final View actionButtonDivider;
    @NonNull
    public final LinearLayout artisanContainer;
    @NonNull
    public final TextView artisanScore;
    @NonNull
    public final TextView artisanScoreDetail;
    @NonNull
    public final TextView copyPartnerOrderNumber;
    @NonNull
    public final TextView itemArtisanName;
    @NonNull
    public final LinearLayout itemOrder;
    @NonNull
    public final TextView itemOrderAction;
    @NonNull
    public final TextView itemOrderAgentAmount;
    @NonNull
    public final LinearLayout itemOrderAgentAmountContainer;
    @NonNull
    public final LinearLayout itemOrderCustomerContainer;
    @NonNull
    public final LinearLayout itemOrderCustomerPayAdditionFeeTypeContainer;
    @NonNull
    public final TextView itemOrderCustomerPayAdditionFeeTypeView;
    @NonNull
    public final TextView itemOrderIncomeAmount;
    @NonNull
    public final LinearLayout itemOrderNoteContainer;
    @NonNull
    public final TextView itemOrderNumber;
    @NonNull
    public final LinearLayout itemOrderProducts;
    @NonNull
    public final TextView itemOrderStatus;
    /**
     * Binding of a nested layout, held as its own binding object instead of a single view.
     */
    @NonNull
    public final ItemOrderTagsBinding itemTagsContainer;
    @NonNull
    public final LinearLayout orderAwardContainer;
    @NonNull
    public final LinearLayout partnerOrderNumberContainer;
    /**
     * The order shown by this row; writing the field directly does not mark anything dirty, so
     * only a setter that also requests a rebind refreshes the views.
     */
    @Bindable
    public Order mItem;

    /**
     * The parameters follow the alphabetical order of the fields, and each one is stored in the
     * field of the same name.
     */
    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionButtonDivider
        , LinearLayout artisanContainer, TextView artisanScore, TextView artisanScoreDetail
        , TextView copyPartnerOrderNumber, TextView itemArtisanName, LinearLayout itemOrder
        , TextView itemOrderAction, TextView itemOrderAgentAmount, LinearLayout itemOrderAgentAmountContainer
        , LinearLayout itemOrderCustomerContainer, LinearLayout itemOrderCustomerPayAdditionFeeTypeContainer
        , TextView itemOrderCustomerPayAdditionFeeTypeView, TextView itemOrderIncomeAmount
        , LinearLayout itemOrderNoteContainer, TextView itemOrderNumber, LinearLayout itemOrderProducts
        , TextView itemOrderStatus, ItemOrderTagsBinding itemTagsContainer, LinearLayout orderAwardContainer
        , LinearLayout partnerOrderNumberContainer) {
        // The base class must be set up first because setContainedBinding below relies on it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonDivider = actionButtonDivider;
        this.artisanContainer = artisanContainer;
        this.artisanScore = artisanScore;
        this.artisanScoreDetail = artisanScoreDetail;
        this.copyPartnerOrderNumber = copyPartnerOrderNumber;
        this.itemArtisanName = itemArtisanName;
        this.itemOrder = itemOrder;
        this.itemOrderAction = itemOrderAction;
        this.itemOrderAgentAmount = itemOrderAgentAmount;
        this.itemOrderAgentAmountContainer = itemOrderAgentAmountContainer;
        this.itemOrderCustomerContainer = itemOrderCustomerContainer;
        this.itemOrderCustomerPayAdditionFeeTypeContainer = itemOrderCustomerPayAdditionFeeTypeContainer;
        this.itemOrderCustomerPayAdditionFeeTypeView = itemOrderCustomerPayAdditionFeeTypeView;
        this.itemOrderIncomeAmount = itemOrderIncomeAmount;
        this.itemOrderNoteContainer = itemOrderNoteContainer;
        this.itemOrderNumber = itemOrderNumber;
        this.itemOrderProducts = itemOrderProducts;
        this.itemOrderStatus = itemOrderStatus;
        this.itemTagsContainer = itemTagsContainer;
        // Registers the nested tags binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.itemTagsContainer);
        this.orderAwardContainer = orderAwardContainer;
        this.partnerOrderNumberContainer = partnerOrderNumberContainer;
    }
}

package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the customer pay screen: the QR code with its texts, the paid state, the addition fee
 * detail and its buttons, and the accept button. No bindable variable.
 */
public abstract class ActivityCustomerPayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout additionFeeContainer;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnCustomerRefuseAdditionFee;

    @NonNull
    public final Button btnEditAdditionFee;

    @NonNull
    public final LinearLayout paySuccessContainer;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final LinearLayout qrCodeContainer;

    @NonNull
    public final TextView tvAdditionFeeDetail;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvHint;

    public ActivityCustomerPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout additionFeeContainer
        , Button btnAccept
        , Button btnCustomerRefuseAdditionFee
        , Button btnEditAdditionFee
        , LinearLayout paySuccessContainer
        , ImageView qrCode
        , LinearLayout qrCodeContainer
        , TextView tvAdditionFeeDetail
        , TextView tvExplain
        , TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionFeeContainer = additionFeeContainer;
        this.btnAccept = btnAccept;
        this.btnCustomerRefuseAdditionFee = btnCustomerRefuseAdditionFee;
        this.btnEditAdditionFee = btnEditAdditionFee;
        this.paySuccessContainer = paySuccessContainer;
        this.qrCode = qrCode;
        this.qrCodeContainer = qrCodeContainer;
        this.tvAdditionFeeDetail = tvAdditionFeeDetail;
        this.tvExplain = tvExplain;
        this.tvHint = tvHint;
    }
}

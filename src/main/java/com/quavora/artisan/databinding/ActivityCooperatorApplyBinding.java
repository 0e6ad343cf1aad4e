/*
 * Holds final references to twenty-three widgets of one layout plus one bindable
 * PartnerApplyDepositInfoResponse, mResponse. A concrete subclass locates the views, passes them
 * to the constructor in a fixed order, and implements setResponse so that storing a response
 * schedules a rebind that rewrites the amount texts. Callers read widgets directly from the public
 * fields and the current response through getResponse.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.price.PartnerApplyDepositInfoResponse;

public abstract class ActivityCooperatorApplyBinding extends ViewDataBinding {
    /**
     * Receives the formatted finalTotalPayAmount in ActivityCooperatorApplyBindingImpl; its text
     * is overwritten on every rebind.
     */
    @NonNull
    public final TextView actTotalAmount;
    /**
     * No binding expression sets its checked state, so callers own the selection.
     */
    @NonNull
    public final RadioGroup applyPartnerType;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final TextView crowdSourceAmountHint;
    @NonNull
    public final LinearLayout crowdSourceBtnContainer;
    @NonNull
    public final LinearLayout crowdSourceContainer;
    /**
     * Shows depositAmountByType through the cooperator_deposit_amount string.
     */
    @NonNull
    public final TextView depositAmount;
    /**
     * Shows both transactionRateAmount and transactionRate2Percent in one formatted string.
     */
    @NonNull
    public final TextView exchangeRate;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivHelp2;
    @NonNull
    public final LinearLayout needPayAmountContainer;
    @NonNull
    public final Button orderIncomeReplaceBtn;
    @NonNull
    public final RadioButton partnerType1;
    @NonNull
    public final RadioButton partnerType2;
    @NonNull
    public final RadioButton partnerType3;
    @NonNull
    public final ImageView partsPackageIv;
    @NonNull
    public final Button payDepositBtn;
    /**
     * Shows the response totalAmount through the cooperator_total_amount string.
     */
    @NonNull
    public final TextView totalAmount;
    @NonNull
    public final TextView tvCooperatorInstruct;
    @NonNull
    public final ImageView usedEffectPicIv;
    /**
     * Shows counterVanePayAmount, the same value that also feeds the description text held in slot
     * 4 of the subclass.
     */
    @NonNull
    public final TextView vaneAmount;
    @NonNull
    public final LinearLayout vaneAmountContainer;
    @Bindable
    public PartnerApplyDepositInfoResponse mResponse;

    /**
     * Arguments must arrive in this exact order: several share a type (TextView, LinearLayout,
     * Button), so a swapped pair would compile and silently wire the wrong view to a field.
     */
    public ActivityCooperatorApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView actTotalAmount
            , RadioGroup applyPartnerType
            , Button btnApply
            , CheckBox cbAgree
            , TextView crowdSourceAmountHint
            , LinearLayout crowdSourceBtnContainer
            , LinearLayout crowdSourceContainer
            , TextView depositAmount
            , TextView exchangeRate
            , ImageView ivHelp
            , ImageView ivHelp2
            , LinearLayout needPayAmountContainer
            , Button orderIncomeReplaceBtn
            , RadioButton partnerType1
            , RadioButton partnerType2
            , RadioButton partnerType3
            , ImageView partsPackageIv
            , Button payDepositBtn
            , TextView totalAmount
            , TextView tvCooperatorInstruct
            , ImageView usedEffectPicIv
            , TextView vaneAmount
            , LinearLayout vaneAmountContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actTotalAmount = actTotalAmount;
        this.applyPartnerType = applyPartnerType;
        this.btnApply = btnApply;
        this.cbAgree = cbAgree;
        this.crowdSourceAmountHint = crowdSourceAmountHint;
        this.crowdSourceBtnContainer = crowdSourceBtnContainer;
        this.crowdSourceContainer = crowdSourceContainer;
        this.depositAmount = depositAmount;
        this.exchangeRate = exchangeRate;
        this.ivHelp = ivHelp;
        this.ivHelp2 = ivHelp2;
        this.needPayAmountContainer = needPayAmountContainer;
        this.orderIncomeReplaceBtn = orderIncomeReplaceBtn;
        this.partnerType1 = partnerType1;
        this.partnerType2 = partnerType2;
        this.partnerType3 = partnerType3;
        this.partsPackageIv = partsPackageIv;
        this.payDepositBtn = payDepositBtn;
        this.totalAmount = totalAmount;
        this.tvCooperatorInstruct = tvCooperatorInstruct;
        this.usedEffectPicIv = usedEffectPicIv;
        this.vaneAmount = vaneAmount;
        this.vaneAmountContainer = vaneAmountContainer;
    }

    /**
     * Implementations store the response and request a rebind; null is accepted and yields texts
     * formatted with null arguments.
     */
    public abstract void setResponse(@Nullable PartnerApplyDepositInfoResponse response);

    /**
     * Returns whatever setResponse last stored, without triggering any rebind.
     */
    @Nullable
    public PartnerApplyDepositInfoResponse getResponse() {
        return mResponse;
    }
}

/*
 * Holds the four text views of one deposit row (remaining amount, time, transaction amount and
 * type) plus the Deposit item shown, for a subclass to fill.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.wallet.Deposit;

abstract public class ItemDepositBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemDepositRemainAmount;

    @NonNull
    public final TextView itemDepositTime;

    @NonNull
    public final TextView itemDepositTransactionAmount;

    @NonNull
    public final TextView itemDepositType;

    @Bindable
    public Deposit mItem;

    /**
     * The views are stored as passed and are never reassigned, since the fields are final.
     */
    public ItemDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemDepositRemainAmount,
                                 TextView itemDepositTime, TextView itemDepositTransactionAmount, TextView itemDepositType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDepositRemainAmount = itemDepositRemainAmount;
        this.itemDepositTime = itemDepositTime;
        this.itemDepositTransactionAmount = itemDepositTransactionAmount;
        this.itemDepositType = itemDepositType;
    }
}

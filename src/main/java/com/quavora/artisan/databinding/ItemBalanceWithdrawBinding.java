/*
 * Holds references to the views of one withdrawal row, both the value texts and their title
 * labels, plus the Balance item they display. The constructor stores the views it is given in
 * final fields, which are never reassigned. A subclass fills the values from mItem.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.Balance;

abstract public class ItemBalanceWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemBalanceWithdrawAmount;

    @NonNull
    public final TextView itemBalanceWithdrawAmountTitle;

    @NonNull
    public final TextView itemBalanceWithdrawStatus;

    @NonNull
    public final TextView itemBalanceWithdrawStatusTitle;

    @NonNull
    public final TextView itemBalanceWithdrawTime;

    @NonNull
    public final TextView itemBalanceWithdrawTimeTitle;

    @NonNull
    public final TextView itemBalanceWithdrawTransactionNumber;

    @NonNull
    public final TextView itemBalanceWithdrawTransactionNumberTitle;

    @NonNull
    public final TextView itemReceivedAmountTime;

    @NonNull
    public final TextView itemReceivedAmountTimeTitle;

    /**
     * Text view that the subclass fills with the item's note and hides when there is no note text
     * to show.
     */
    @NonNull
    public final TextView reWithdraw;

    /**
     * The bound Balance. It is null until a caller sets it, which leaves the value texts empty.
     */
    @Bindable
    public Balance mItem;

    /**
     * Views arrive as value and title pairs for amount, status, time and transaction number. The
     * received-time value and title come next, and reWithdraw comes last.
     */
    public ItemBalanceWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemBalanceWithdrawAmount,
                                         TextView itemBalanceWithdrawAmountTitle, TextView itemBalanceWithdrawStatus, TextView itemBalanceWithdrawStatusTitle,
                                         TextView itemBalanceWithdrawTime, TextView itemBalanceWithdrawTimeTitle, TextView itemBalanceWithdrawTransactionNumber,
                                         TextView itemBalanceWithdrawTransactionNumberTitle, TextView itemReceivedAmountTime, TextView itemReceivedAmountTimeTitle,
                                         TextView reWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBalanceWithdrawAmount = itemBalanceWithdrawAmount;
        this.itemBalanceWithdrawAmountTitle = itemBalanceWithdrawAmountTitle;
        this.itemBalanceWithdrawStatus = itemBalanceWithdrawStatus;
        this.itemBalanceWithdrawStatusTitle = itemBalanceWithdrawStatusTitle;
        this.itemBalanceWithdrawTime = itemBalanceWithdrawTime;
        this.itemBalanceWithdrawTimeTitle = itemBalanceWithdrawTimeTitle;
        this.itemBalanceWithdrawTransactionNumber = itemBalanceWithdrawTransactionNumber;
        this.itemBalanceWithdrawTransactionNumberTitle = itemBalanceWithdrawTransactionNumberTitle;
        this.itemReceivedAmountTime = itemReceivedAmountTime;
        this.itemReceivedAmountTimeTitle = itemReceivedAmountTimeTitle;
        this.reWithdraw = reWithdraw;
    }
}

/*
 * Holds final references to the views of one inflated layout: text labels for the customer,
 * amounts and balance, a commit button, two radio buttons, a radio group, a help label and two
 * container layouts. The concrete subclass passes each view through the constructor, which stores
 * them unchanged for screen code to read.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayVaneOrderBinding extends ViewDataBinding {
    /**
     * 余额
     */
    public final TextView balanceAmount;
    public final Button commit;
    public final LinearLayout containerLayout;
    /**
     * 地址
     */
    public final TextView customerAddress;
    public final TextView customerInfo;
    public final TextView helpBtn;
    /**
     * Both radio buttons share one type, so a swapped constructor argument would compile
     * unnoticed.
     */
    public final RadioButton payAli;
    public final RadioButton payBalance;
    public final LinearLayout payContainer;
    public final TextView payExpressAmount;
    public final TextView payTotalAmount;
    public final RadioGroup payTypeContainer;

    /**
     * Parameters are in field order. The subclass must pass views in exactly this order, with
     * payContainer given slot 0 of its bindings array.
     */
    public ActivityPayVaneOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView balanceAmount,
            Button commit,
            LinearLayout containerLayout,
            TextView customerAddress,
            TextView customerInfo,
            TextView helpBtn,
            RadioButton payAli,
            RadioButton payBalance,
            LinearLayout payContainer,
            TextView payExpressAmount,
            TextView payTotalAmount,
            RadioGroup payTypeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceAmount = balanceAmount;
        this.commit = commit;
        this.containerLayout = containerLayout;
        this.customerAddress = customerAddress;
        this.customerInfo = customerInfo;
        this.helpBtn = helpBtn;
        this.payAli = payAli;
        this.payBalance = payBalance;
        this.payContainer = payContainer;
        this.payExpressAmount = payExpressAmount;
        this.payTotalAmount = payTotalAmount;
        this.payTypeContainer = payTypeContainer;
    }
}

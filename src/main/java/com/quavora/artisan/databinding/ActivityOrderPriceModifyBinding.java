/*
 * Holds final references to a button, an editable text field, four text labels, a layout and a
 * ScoreView from one inflated layout; the concrete subclass resolves each view and hands it in
 * once through the constructor.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.view.ScoreView;

public abstract class ActivityOrderPriceModifyBinding extends ViewDataBinding {
    public final Button btnCommit;
    public final TextView installPrice;
    public final LinearLayout installPriceShow;
    public final TextView jumpToH5Prompt;

    public final TextView modifyCount;
    public final EditText price;
    public final TextView pricePrompt;
    public final ScoreView priorityScore;

    /**
     * Stores each view exactly as passed. The subclass must pass its bindings-array entries in
     * this parameter order, and because four parameters are TextView, swapping two of them still
     * compiles and silently wires the wrong view.
     */
    public ActivityOrderPriceModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCommit, TextView installPrice, LinearLayout installPriceShow,
            TextView jumpToH5Prompt,
            TextView modifyCount, EditText price, TextView pricePrompt,
            ScoreView priorityScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.installPrice = installPrice;
        this.installPriceShow = installPriceShow;
        this.jumpToH5Prompt = jumpToH5Prompt;
        this.modifyCount = modifyCount;
        this.price = price;
        this.pricePrompt = pricePrompt;
        this.priorityScore = priorityScore;
    }
}

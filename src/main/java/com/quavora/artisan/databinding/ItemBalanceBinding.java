/*
 * Holds references to the views of one balance row and the Balance item shown in it, for a
 * subclass to fill. The constructor keeps the views it is given in final fields. mItem starts
 * empty and is set later.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.Balance;

abstract public class ItemBalanceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icArrow;

    @NonNull
    public final TextView itemBalanceAmount;

    @NonNull
    public final TextView itemBalanceBalance;

    @NonNull
    public final TextView itemBalanceNote;

    @NonNull
    public final TextView itemBalanceTime;

    @NonNull
    public final TextView itemBalanceType;

    @NonNull
    public final TextView itemBalanceTypeTwo;

    /**
     * The Balance currently bound to the row. It may be null, and then the subclass sets every
     * text to null and hides the arrow and the note.
     */
    @Bindable
    public Balance mItem;

    public ItemBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icArrow,
                                 TextView itemBalanceAmount, TextView itemBalanceBalance, TextView itemBalanceNote,
                                 TextView itemBalanceTime, TextView itemBalanceType, TextView itemBalanceTypeTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icArrow = icArrow;
        this.itemBalanceAmount = itemBalanceAmount;
        this.itemBalanceBalance = itemBalanceBalance;
        this.itemBalanceNote = itemBalanceNote;
        this.itemBalanceTime = itemBalanceTime;
        this.itemBalanceType = itemBalanceType;
        this.itemBalanceTypeTwo = itemBalanceTypeTwo;
    }
}

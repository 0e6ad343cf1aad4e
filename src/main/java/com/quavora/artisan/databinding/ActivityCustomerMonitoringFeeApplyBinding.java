package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.widget.MaxHeightRecyclerView;

/**
 * Views of the monitoring fee screen: the fee list, and the cart kept in a bottom sheet (linearLayout)
 * with its dimmed background and collapse button, the cart image (its click reaches the
 * activity's onClick), count badge, total and commit bar. No bindable variable.
 */
public abstract class ActivityCustomerMonitoringFeeApplyBinding extends ViewDataBinding {

    @NonNull
    public final View cartBg;

    @NonNull
    public final TextView cartBtn;

    @NonNull
    public final ImageView cartImg;

    @NonNull
    public final MaxHeightRecyclerView cartRec;

    @NonNull
    public final RecyclerView itemRec;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llrCommit;

    @NonNull
    public final TextView textRedDot;

    @NonNull
    public final TextView totalPrice;

    public ActivityCustomerMonitoringFeeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cartBg
        , TextView cartBtn
        , ImageView cartImg
        , MaxHeightRecyclerView cartRec
        , RecyclerView itemRec
        , LinearLayout linearLayout
        , LinearLayout llrCommit
        , TextView textRedDot
        , TextView totalPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartBg = cartBg;
        this.cartBtn = cartBtn;
        this.cartImg = cartImg;
        this.cartRec = cartRec;
        this.itemRec = itemRec;
        this.linearLayout = linearLayout;
        this.llrCommit = llrCommit;
        this.textRedDot = textRedDot;
        this.totalPrice = totalPrice;
    }
}

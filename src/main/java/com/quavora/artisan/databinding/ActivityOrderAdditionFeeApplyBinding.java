/*
 * Holds the nine views of the addition-fee screen as final fields that a concrete binding fills
 * once at construction; it declares no data variable, so it exposes views only.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.view.TitleBar;
import com.quavora.common.widget.MaxHeightRecyclerView;

public abstract class ActivityOrderAdditionFeeApplyBinding extends ViewDataBinding {

    @NonNull
    public final View cartBg;
    @NonNull
    public final ImageView cartBtn;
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
    public final TitleBar titleBar;
    @NonNull
    public final TextView totalPrice;
    /**
     * Parameters arrive in alphabetical field order and are assigned one to one. A caller must
     * keep this order: two LinearLayout and two TextView parameters share a type, so a swap still
     * compiles but binds the wrong view. _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ActivityOrderAdditionFeeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cartBg, ImageView cartBtn, MaxHeightRecyclerView cartRec, RecyclerView itemRec
        , LinearLayout linearLayout, LinearLayout llrCommit, TextView textRedDot, TitleBar titleBar
        , TextView totalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartBg = cartBg;
        this.cartBtn = cartBtn;
        this.cartRec = cartRec;
        this.itemRec = itemRec;
        this.linearLayout = linearLayout;
        this.llrCommit = llrCommit;
        this.textRedDot = textRedDot;
        this.titleBar = titleBar;
        this.totalPrice = totalPrice;
    }
}

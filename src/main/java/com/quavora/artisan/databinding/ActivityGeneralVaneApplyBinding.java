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

/**
 * Views of the vane apply screen: title, express hint, the vane list, and the cart kept in a bottom
 * sheet (linearLayout) with its dimmed background and clear button (its click reaches the activity's
 * onClick), cart button, count badge, total and commit bar. No bindable variable.
 */
public abstract class ActivityGeneralVaneApplyBinding extends ViewDataBinding {

    @NonNull
    public final View cartBg;

    @NonNull
    public final ImageView cartBtn;

    @NonNull
    public final MaxHeightRecyclerView cartRec;

    @NonNull
    public final TextView clearCart;

    @NonNull
    public final TextView commit;

    @NonNull
    public final TextView expressHint;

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

    public ActivityGeneralVaneApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View cartBg
        , ImageView cartBtn
        , MaxHeightRecyclerView cartRec
        , TextView clearCart
        , TextView commit
        , TextView expressHint
        , RecyclerView itemRec
        , LinearLayout linearLayout
        , LinearLayout llrCommit
        , TextView textRedDot
        , TitleBar titleBar
        , TextView totalPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartBg = cartBg;
        this.cartBtn = cartBtn;
        this.cartRec = cartRec;
        this.clearCart = clearCart;
        this.commit = commit;
        this.expressHint = expressHint;
        this.itemRec = itemRec;
        this.linearLayout = linearLayout;
        this.llrCommit = llrCommit;
        this.textRedDot = textRedDot;
        this.titleBar = titleBar;
        this.totalPrice = totalPrice;
    }
}

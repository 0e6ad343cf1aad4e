package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vane.VaneOrderDetailResponse;
import com.quavora.common.view.TitleBar;

/**
 * Views of the vane sale order detail and the VaneOrderDetailResponse they show. The product rows go
 * into salesContainer; the subclass fills the texts from mVm.
 */
public abstract class ActivityVaneSaleDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button payBtn;

    @NonNull
    public final LinearLayout salesContainer;

    @NonNull
    public final TitleBar titleBar;

    @Bindable
    protected VaneOrderDetailResponse mVm;

    public ActivityVaneSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button payBtn, LinearLayout salesContainer, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payBtn = payBtn;
        this.salesContainer = salesContainer;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable VaneOrderDetailResponse vm);
}

package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.WithdrawTransactionDetailResponse;

/**
 * Holds no view fields. mDetail is the one bindable value, and storing it is left to the subclass's
 * setDetail.
 */
public abstract class ActivityWithdrawTransactionDetailBinding extends ViewDataBinding {

    @Bindable
    protected WithdrawTransactionDetailResponse mDetail;

    public ActivityWithdrawTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDetail(@Nullable WithdrawTransactionDetailResponse detail);
}

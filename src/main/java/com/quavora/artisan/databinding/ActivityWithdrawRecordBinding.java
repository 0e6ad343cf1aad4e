package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.Balance;

/**
 * Views of one withdrawal record and the Balance it shows. The subclass fills the views from
 * mBalance; the screen sets resultTv's text itself.
 */
public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {

    @NonNull
    public final TextView resultTv;

    @Bindable
    protected Balance mBalance;

    public ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView resultTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultTv = resultTv;
    }

    public abstract void setBalance(@Nullable Balance balance);
}

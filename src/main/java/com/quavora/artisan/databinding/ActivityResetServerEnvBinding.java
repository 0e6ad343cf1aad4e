/*
 * Declares the binding for a layout driven by a ResetServerEnvActivity held in mVm; the concrete
 * subclass reads it to fill an adapter, text and visibility.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.global.ResetServerEnvActivity;

public abstract class ActivityResetServerEnvBinding extends ViewDataBinding {

    @Bindable
    public ResetServerEnvActivity mVm;

    public ActivityResetServerEnvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(ResetServerEnvActivity vm);
}

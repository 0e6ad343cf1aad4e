/*
 * Declares a binding with three widgets, applyBtn, itemContainer and selectImage, plus one
 * bindable CounterVaneUsedDetailResponse that a subclass turns into status text, note text and
 * visibility states.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.CounterVaneUsedDetailResponse;
import com.quavora.artisan.ui.view.SelectImageView;

public abstract class ActivityCounterVaneUsedApplyBinding extends ViewDataBinding {
    @NonNull
    public final Button applyBtn;
    @NonNull
    public final RadioGroup itemContainer;
    @NonNull
    public final SelectImageView selectImage;
    /**
     * Bindable response; null until setResponse runs, and read directly since no getter is
     * declared here.
     */
    @Bindable
    public CounterVaneUsedDetailResponse mResponse;

    public ActivityCounterVaneUsedApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button applyBtn
            , RadioGroup itemContainer
            , SelectImageView selectImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyBtn = applyBtn;
        this.itemContainer = itemContainer;
        this.selectImage = selectImage;
    }

    /**
     * Implementations store the response and schedule a rebind.
     */
    public abstract void setResponse(@Nullable CounterVaneUsedDetailResponse response);
}

/*
 * Declares the binding for the surcharge-application screen: three final view references and the
 * bindable mResponse, an ExtraChargeDetailResponse whose status, note and edit permission the
 * layout shows. The implementing class supplies setResponse, which stores the object and schedules
 * a binding pass.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.ExtraChargeDetailResponse;

public abstract class ActivitySurchargeApplyBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ExtraChargeDetailResponse mResponse;

    public final android.widget.RadioGroup itemContainer;
    public final android.widget.TextView picHintText;
    public final com.quavora.artisan.ui.view.SelectImageView selectImage;

    /**
     * Receives the radio group, hint text and image picker already cast from the mapped array.
     */
    public ActivitySurchargeApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup itemContainer
        , android.widget.TextView picHintText
        , com.quavora.artisan.ui.view.SelectImageView selectImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.picHintText = picHintText;
        this.selectImage = selectImage;
    }

    //setters
    public abstract void setResponse(ExtraChargeDetailResponse Response);
}

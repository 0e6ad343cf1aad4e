/*
 * Declares the binding for the time-selection screen: fifteen public final references to laid-out
 * views, each set once in the constructor, and the bindable mVm that holds the SelectTimeActivity
 * the layout reads from. The abstract setVm is the only hook through which an implementing class
 * accepts that object. In the implementation, setVm stores the object, marks it dirty and
 * schedules a rebind, and the binding pass then reads the address and chosen time from it.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.order.SelectTimeActivity;

/**
 * Implementing classes must supply every view at construction, because all view fields are final
 * and cannot be reassigned afterwards.
 */
public abstract class ActivitySelectTimeBinding extends ViewDataBinding {

    // variables
    @Bindable
    public SelectTimeActivity mVm;

    public final android.widget.TextView address;
    public final android.widget.Button commit;
    public final android.widget.FrameLayout content;
    public final android.widget.TextView customerExpectTime;
    public final android.widget.LinearLayout normalOrderContainer;
    public final android.widget.LinearLayout orderLogisticContainer;
    public final android.widget.LinearLayout orderReissueLogisticInfo;
    public final android.widget.TextView suggestServingTime;
    public final com.quavora.common.view.SettingItemView time;
    public final android.widget.Button tmallChangeConfirmBtn;
    public final android.widget.RadioButton tmallChangeTime;
    public final android.widget.LinearLayout tmallChangeTimeContainer;
    public final android.widget.RadioButton tmallConfirmTime;
    public final android.widget.LinearLayout tmallConventionContainer;
    public final com.quavora.common.view.SettingItemView tmallTime;

    /**
     * Receives the views already cast from the mapped array, in field order. _localFieldCount
     * tells ViewDataBinding how many observable fields it must track, and the implementing class
     * passes 0.
     */
    public ActivitySelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView address
        , android.widget.Button commit
        , android.widget.FrameLayout content
        , android.widget.TextView customerExpectTime
        , android.widget.LinearLayout normalOrderContainer
        , android.widget.LinearLayout orderLogisticContainer
        , android.widget.LinearLayout orderReissueLogisticInfo
        , android.widget.TextView suggestServingTime
        , com.quavora.common.view.SettingItemView time
        , android.widget.Button tmallChangeConfirmBtn
        , android.widget.RadioButton tmallChangeTime
        , android.widget.LinearLayout tmallChangeTimeContainer
        , android.widget.RadioButton tmallConfirmTime
        , android.widget.LinearLayout tmallConventionContainer
        , com.quavora.common.view.SettingItemView tmallTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.commit = commit;
        this.content = content;
        this.customerExpectTime = customerExpectTime;
        this.normalOrderContainer = normalOrderContainer;
        this.orderLogisticContainer = orderLogisticContainer;
        this.orderReissueLogisticInfo = orderReissueLogisticInfo;
        this.suggestServingTime = suggestServingTime;
        this.time = time;
        this.tmallChangeConfirmBtn = tmallChangeConfirmBtn;
        this.tmallChangeTime = tmallChangeTime;
        this.tmallChangeTimeContainer = tmallChangeTimeContainer;
        this.tmallConfirmTime = tmallConfirmTime;
        this.tmallConventionContainer = tmallConventionContainer;
        this.tmallTime = tmallTime;
    }

    //setters
    public abstract void setVm(SelectTimeActivity Vm);
}

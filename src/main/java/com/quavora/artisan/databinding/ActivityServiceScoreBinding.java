/*
 * Declares the binding for the service-score screen: four final view references, each set once by
 * the constructor, plus the bindable mVm holding the ServiceScoreVM that the layout reads. The
 * implementing class supplies setVm, which stores the object and schedules the pass that shows or
 * hides the team views.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.score.ServiceScoreVM;

public abstract class ActivityServiceScoreBinding extends ViewDataBinding {

    // variables
    @Bindable
    public ServiceScoreVM mVm;

    public final android.widget.LinearLayout container;
    public final com.quavora.artisan.ui.view.ScaffoldLayout scaffoldLayout;
    public final com.quavora.common.view.TitleBar titleBar;
    public final android.widget.LinearLayout totalContainer;

    /**
     * Takes the views in field order, already cast from the mapped array by the caller.
     */
    public ActivityServiceScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.quavora.artisan.ui.view.ScaffoldLayout scaffoldLayout
        , com.quavora.common.view.TitleBar titleBar
        , android.widget.LinearLayout totalContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scaffoldLayout = scaffoldLayout;
        this.titleBar = titleBar;
        this.totalContainer = totalContainer;
    }

    //setters
    public abstract void setVm(ServiceScoreVM Vm);
}

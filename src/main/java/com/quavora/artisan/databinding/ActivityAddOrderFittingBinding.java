/*
 * Holds the three views of the order-fitting screen: a commit Button, a container LinearLayout and
 * a TitleBar. A subclass casts them from its bindings array and passes them to the constructor,
 * which stores them.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.TitleBar;

public abstract class ActivityAddOrderFittingBinding extends ViewDataBinding {

    @NonNull
    public final Button commit;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TitleBar titleBar;

    public ActivityAddOrderFittingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button commit
        , LinearLayout container
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.container = container;
        this.titleBar = titleBar;
    }
}

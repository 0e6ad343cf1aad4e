/*
 * Base binding for the confirm-apply screen, holding typed references to its name, mobile, city
 * picker and address inputs, the commit button and a container layout. The generated Impl subclass
 * finds these views and passes them to the constructor; no variables are declared, so the binding
 * only gives view access.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.InputTextView;

public abstract class ActivityConfirmApplyMaterialBinding extends ViewDataBinding {

    /**
     * Argument order is fixed and must match the casts made in the Impl constructor.
     */
    public ActivityConfirmApplyMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  InputTextView address, InputTextView cityPicker,
                                                  Button commit, LinearLayout containerLayout,
                                                  InputTextView mobile, InputTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cityPicker = cityPicker;
        this.commit = commit;
        this.containerLayout = containerLayout;
        this.mobile = mobile;
        this.name = name;
    }

    public final com.quavora.common.view.InputTextView address;
    public final com.quavora.common.view.InputTextView cityPicker;
    public final android.widget.Button commit;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    public final com.quavora.common.view.InputTextView mobile;
    public final com.quavora.common.view.InputTextView name;
}

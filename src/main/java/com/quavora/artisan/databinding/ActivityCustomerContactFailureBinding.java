/*
 * Holds five widget references, contactPic, lateContactBtn, note, rejectOrderBtn and
 * uploadContactPicContainer, for a layout with no bindable variables. A subclass locates the views
 * and passes them in; callers read and wire them directly, since the binding itself sets no
 * content.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.SinglePicView;

public abstract class ActivityCustomerContactFailureBinding extends ViewDataBinding {
    @NonNull
    public final SinglePicView contactPic;
    @NonNull
    public final Button lateContactBtn;
    @NonNull
    public final EditText note;
    @NonNull
    public final Button rejectOrderBtn;
    @NonNull
    public final LinearLayout uploadContactPicContainer;

    /**
     * Parameters must come in this order; two are Buttons, so swapping lateContactBtn and
     * rejectOrderBtn would compile and silently wire the wrong button.
     */
    public ActivityCustomerContactFailureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SinglePicView contactPic
            , Button lateContactBtn
            , EditText note
            , Button rejectOrderBtn
            , LinearLayout uploadContactPicContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactPic = contactPic;
        this.lateContactBtn = lateContactBtn;
        this.note = note;
        this.rejectOrderBtn = rejectOrderBtn;
        this.uploadContactPicContainer = uploadContactPicContainer;
    }
}

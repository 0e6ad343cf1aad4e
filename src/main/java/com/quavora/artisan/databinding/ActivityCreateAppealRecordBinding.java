/*
 * Holds five widget references, commit, inputReason, itemContainer, radioGroup and selectImage,
 * for a layout with no bindable variables. A subclass locates the views and passes them in;
 * callers then read and wire them directly, since nothing in the binding fills their content.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.view.FlexRadioGroup;
import com.quavora.artisan.ui.view.SelectImageView;

public abstract class ActivityCreateAppealRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button commit;
    @NonNull
    public final EditText inputReason;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final FlexRadioGroup radioGroup;
    @NonNull
    public final SelectImageView selectImage;

    /**
     * Parameters must come in this order; the subclass maps each one to a fixed slot of its
     * bindings array.
     */
    public ActivityCreateAppealRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button commit
            , EditText inputReason
            , LinearLayout itemContainer
            , FlexRadioGroup radioGroup
            , SelectImageView selectImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.inputReason = inputReason;
        this.itemContainer = itemContainer;
        this.radioGroup = radioGroup;
        this.selectImage = selectImage;
    }
}

/*
 * Holds the eight views of the service-area form for a subclass. They are a container
 * LinearLayout, name, street and hint labels for the area, a price hint, an editable distance
 * price, an install-price TextView and a commit Button. The constructor stores each view in its
 * field exactly as passed.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddOrderServiceAreaBinding extends ViewDataBinding {

    @NonNull
    public final Button btCommit;

    @NonNull
    public final EditText distanceServicePrice;

    @NonNull
    public final TextView installPriceEt;

    @NonNull
    public final LinearLayout serviceArea;

    @NonNull
    public final TextView serviceAreaHint;

    @NonNull
    public final TextView serviceAreaName;

    @NonNull
    public final TextView serviceAreaStreet;

    @NonNull
    public final TextView servicePriceHint;

    /**
     * Parameter position, not name, decides which view lands in which field, so a subclass must
     * pass the views in exactly this sequence.
     */
    public ActivityAddOrderServiceAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btCommit
        , EditText distanceServicePrice
        , TextView installPriceEt
        , LinearLayout serviceArea
        , TextView serviceAreaHint
        , TextView serviceAreaName
        , TextView serviceAreaStreet
        , TextView servicePriceHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCommit = btCommit;
        this.distanceServicePrice = distanceServicePrice;
        this.installPriceEt = installPriceEt;
        this.serviceArea = serviceArea;
        this.serviceAreaHint = serviceAreaHint;
        this.serviceAreaName = serviceAreaName;
        this.serviceAreaStreet = serviceAreaStreet;
        this.servicePriceHint = servicePriceHint;
    }
}

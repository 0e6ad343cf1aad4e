/*
 * Keeps the title, two container layouts and a text view of a measure-result row in final fields.
 * There is no bound variable, so callers work with these views directly through the fields.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCompleteMeasureBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout dataContainer;

    @NonNull
    public final LinearLayout jsonContainer;

    @NonNull
    public final TextView showOtherData;

    @NonNull
    public final TextView title;

    /**
     * The views come in the order the fields are declared and are stored as given.
     */
    public ItemCompleteMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataContainer,
                                         LinearLayout jsonContainer, TextView showOtherData, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataContainer = dataContainer;
        this.jsonContainer = jsonContainer;
        this.showOtherData = showOtherData;
        this.title = title;
    }
}

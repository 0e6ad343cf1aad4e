/*
 * Base binding for the apply/return record detail screen: it exposes the container layout and a
 * bindable item of type ApplyReturnedDetailResponse, whose setter the generated Impl implements to
 * fill the page's views.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.response.ApplyReturnedDetailResponse;

public abstract class ActivityDetailApplyReturnRecordBinding extends ViewDataBinding {

    public ActivityDetailApplyReturnRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * Holds the last value passed to setItem; executeBindings reads it.
     */
    @Bindable
    public ApplyReturnedDetailResponse mItem;

    public abstract void setItem(@Nullable ApplyReturnedDetailResponse item);
}

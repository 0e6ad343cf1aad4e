package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.LogisticsTrajectoryVO;

/**
 * Base type for one parcel row of the old-parts send-back list. No view has an id, so there are no
 * view fields.
 */
public abstract class ViewDeliveryInfoBinding extends ViewDataBinding {
    @Bindable
    public LogisticsTrajectoryVO mItem;

    public ViewDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

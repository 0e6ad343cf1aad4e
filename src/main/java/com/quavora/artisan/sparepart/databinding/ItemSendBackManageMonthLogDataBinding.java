/*
 * Declares the bindable SparePartsLogisticsVO item field and an abstract setItem that a concrete
 * subclass must implement. The constructor only passes the component, root view and local field
 * count up to ViewDataBinding.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSendBackManageMonthLogDataBinding extends ViewDataBinding {
    @Bindable
    public com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO mItem;

    public ItemSendBackManageMonthLogDataBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO Item);
}

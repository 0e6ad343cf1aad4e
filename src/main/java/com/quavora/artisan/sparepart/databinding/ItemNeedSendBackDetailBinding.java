/*
 * Declares the bindable field that holds a SparePartsSecondCategoryDetailVO, and passes the
 * binding component, root view and local field count up to ViewDataBinding.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNeedSendBackDetailBinding extends ViewDataBinding {
    @Bindable
    public com.quavora.artisan.sparepart.net.vo.SparePartsSecondCategoryDetailVO mItem;

    public ItemNeedSendBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

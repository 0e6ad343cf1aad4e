/*
 * Abstract base that keeps only a bindable Order for the tags layout; a subclass reads mItem to
 * fill its views.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.Order;

public abstract class ItemOrderTagsBakBinding extends ViewDataBinding {
    @Bindable
    public Order mItem;

    /**
     * Stores no views; only the component, root and observed-field count are passed to
     * ViewDataBinding.
     */
    public ItemOrderTagsBakBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

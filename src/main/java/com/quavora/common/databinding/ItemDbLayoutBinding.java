/*
 * Abstract data binding base for the item layout, passing its binding component, root view and
 * observed-field count up to ViewDataBinding.
 */
package com.quavora.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDbLayoutBinding extends ViewDataBinding {
    public ItemDbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

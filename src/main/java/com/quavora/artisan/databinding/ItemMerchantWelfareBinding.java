/*
 * Abstract base for a merchant welfare row: it holds the ImageView and the bindable
 * OrderMerchantWelfareVO that a subclass reads when it binds the views.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.vo.OrderMerchantWelfareVO;

public abstract class ItemMerchantWelfareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    public OrderMerchantWelfareVO mItem;

    /**
     * Passes the component, root and count of observed fields to ViewDataBinding and keeps the
     * image view that the subclass has already located.
     */
    public ItemMerchantWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}

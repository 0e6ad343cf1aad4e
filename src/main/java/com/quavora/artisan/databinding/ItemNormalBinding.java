/*
 * Abstract base for a plain row with an image: it keeps the image view, a center view and the
 * bindable IItem that a subclass reads to fill the row.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.response.data.IItem;

public abstract class ItemNormalBinding extends ViewDataBinding {
    @NonNull
    public final View center;
    @NonNull
    public final ImageView img;
    @Bindable
    public IItem mItem;

    /**
     * Both views are supplied already found by the subclass; center is kept as a reference only,
     * and no value is ever bound to it.
     */
    public ItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, View center, ImageView img) {
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.img = img;
    }
}

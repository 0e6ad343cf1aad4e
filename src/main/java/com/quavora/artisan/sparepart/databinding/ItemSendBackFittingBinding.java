/*
 * Holds the six named views of the layout, along with the bindable MasterStoragePartsListVO item:
 * the add button, the category, spec and title texts, the image, and a SelectNumView. A concrete
 * subclass supplies the views and the rebinding logic.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSendBackFittingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAdd;
    @NonNull
    public final android.widget.TextView fittingCate;
    @NonNull
    public final android.widget.ImageView fittingImg;
    @NonNull
    public final android.widget.TextView fittingSpec;
    @NonNull
    public final android.widget.TextView fittingTitle;
    @NonNull
    public final com.quavora.common.widget.SelectNumView snvNumber;

    @Bindable
    public com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO mItem;

    /**
     * Views are assigned in the order received and stay fixed as final fields; the subclass passes
     * them from its mapped view array along with the local field count.
     */
    public ItemSendBackFittingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAdd
        , android.widget.TextView fittingCate
        , android.widget.ImageView fittingImg
        , android.widget.TextView fittingSpec
        , android.widget.TextView fittingTitle
        , com.quavora.common.widget.SelectNumView snvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.fittingCate = fittingCate;
        this.fittingImg = fittingImg;
        this.fittingSpec = fittingSpec;
        this.fittingTitle = fittingTitle;
        this.snvNumber = snvNumber;
    }
}

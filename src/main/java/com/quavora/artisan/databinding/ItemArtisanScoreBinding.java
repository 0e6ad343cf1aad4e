package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.activity.score.ArtisanScoreVM;

/**
 * Holds no view fields. mVm is the one bindable value, and storing it is left to the subclass's
 * setVm.
 */
public abstract class ItemArtisanScoreBinding extends ViewDataBinding {

    @Bindable
    protected ArtisanScoreVM mVm;

    public ItemArtisanScoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable ArtisanScoreVM vm);
}

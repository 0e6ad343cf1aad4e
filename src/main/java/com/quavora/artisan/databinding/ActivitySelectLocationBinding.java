/*
 * Holds final references to an arrow image, three text labels, a frame container and a SearchBar
 * from one inflated layout, stored once through the constructor.
 */
package com.quavora.artisan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavora.common.widget.SearchBar;

public abstract class ActivitySelectLocationBinding extends ViewDataBinding {
    public final ImageView arrow;
    public final TextView city;
    public final FrameLayout container;
    public final TextView focusLocation;
    public final TextView locaiton;
    public final SearchBar searchBar;

    /**
     * The concrete subclass must pass views in this parameter order. The three TextViews can be
     * swapped without a compile error, which would wire city and locaiton to the wrong views.
     */
    public ActivitySelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrow,
            TextView city,
            FrameLayout container,
            TextView focusLocation,
            TextView locaiton,
            SearchBar searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.city = city;
        this.container = container;
        this.focusLocation = focusLocation;
        this.locaiton = locaiton;
        this.searchBar = searchBar;
    }
}

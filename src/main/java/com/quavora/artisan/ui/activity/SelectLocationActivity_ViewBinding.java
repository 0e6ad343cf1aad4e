/*
 * Attaches SelectLocationActivity to its search bar, city text, location text and arrow image, and
 * detaches it again. The constructor fills those four fields from required view lookups and
 * remembers the city view. unbind may run once; it nulls the fields and removes the city listener
 * so the view stops holding the activity.
 */
package com.quavora.artisan.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavora.artisan.R;
import com.quavora.common.widget.SearchBar;

/**
 * Binds SelectLocationActivity's views. Only the city text is clickable, and it calls
 * onViewClicked with the clicked view.
 */
public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  /**
   * Held only so unbind can clear the city view's listener.
   */
  private View view2131230869;

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", SearchBar.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'mCityText' and method 'onViewClicked'");
    target.mCityText = Utils.castView(view, R.id.city, "field 'mCityText'", TextView.class);
    view2131230869 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick burst of taps reaches
    // onViewClicked as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.locaiton, "field 'mLocationText'", TextView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    // Calling unbind twice throws, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mCityText = null;
    target.mLocationText = null;
    target.mArrowImg = null;

    view2131230869.setOnClickListener(null);
    view2131230869 = null;
  }
}

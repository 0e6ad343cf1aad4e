/*
 * Butter Knife binding for SelectCityFragment. The constructor assigns three fragment fields from
 * views found under a root view, and unbind nulls them again.
 */
package com.quavora.artisan.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavora.artisan.R;
import com.quavora.artisan.ui.view.SideBar;

public class SelectCityFragment_ViewBinding implements Unbinder {
  private SelectCityFragment target;

  @UiThread
  public SelectCityFragment_ViewBinding(SelectCityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.receive_order_config_city_list_sidebar, "field 'mSideBar'", SideBar.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.receive_order_config_city_list, "field 'sortListView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectCityFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSideBar = null;
    target.mDialog = null;
    target.sortListView = null;
  }
}

/*
 * Holds direct references to the deposit screen's buttons, setting rows, warning text and title
 * bar, plus the StorageDepositResponse shown in them. The views are passed in once through the
 * constructor and never change. The response lives in mStorage and is replaced through the
 * abstract setStorage, whose subclass also schedules the views to be refreshed from it.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.response.StorageDepositResponse;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.TitleBar;

public abstract class ActivityFittingDepositBinding extends ViewDataBinding {
  public final Button apply;
  public final SettingItemView applyHistory;
  public final Button commit;
  public final SettingItemView depositAvailable;
  public final SettingItemView depositTotal;
  public final SettingItemView fitting;
  public final SettingItemView fittingHistory;
  public final TextView needApply;
  public final Button refund;
  public final TitleBar titleBar;
  /**
   * Starts as null and holds the last value passed to setStorage, which getStorage returns
   * unchanged.
   */
  @Bindable
  public StorageDepositResponse mStorage;

  public ActivityFittingDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button apply, SettingItemView applyHistory, Button commit,
      SettingItemView depositAvailable, SettingItemView depositTotal, SettingItemView fitting,
      SettingItemView fittingHistory, TextView needApply, Button refund, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.applyHistory = applyHistory;
    this.commit = commit;
    this.depositAvailable = depositAvailable;
    this.depositTotal = depositTotal;
    this.fitting = fitting;
    this.fittingHistory = fittingHistory;
    this.needApply = needApply;
    this.refund = refund;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the value in mStorage and sets a dirty bit, so the next binding pass
   * rewrites the text views from it.
   */
  public abstract void setStorage(@Nullable StorageDepositResponse storage);

  @Nullable
  public StorageDepositResponse getStorage() {
    return mStorage;
  }
}

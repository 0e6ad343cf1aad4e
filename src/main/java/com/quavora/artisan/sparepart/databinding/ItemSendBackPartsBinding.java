/*
 * Declares the binding for a send-back parts card: a button, a copy text view, a record container,
 * three SettingItemView rows and a bindable SendBackPartsInfoVO item. The constructor only stores
 * the view references passed to it after the base class is set up. It reads no data and sets no
 * listeners.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemSendBackPartsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSendBack;
  @NonNull
  public final android.widget.TextView copyPartnerOrderNumber;
  @NonNull
  public final android.widget.LinearLayout recordContainer;
  @NonNull
  public final com.quavora.common.view.SettingItemView sendBackAddress;
  @NonNull
  public final com.quavora.common.view.SettingItemView sendBackOrder;
  @NonNull
  public final com.quavora.common.view.SettingItemView sendBackParts;

  public ItemSendBackPartsBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.widget.Button btnSendBack
      , android.widget.TextView copyPartnerOrderNumber
      , android.widget.LinearLayout recordContainer
      , com.quavora.common.view.SettingItemView sendBackAddress
      , com.quavora.common.view.SettingItemView sendBackOrder
      , com.quavora.common.view.SettingItemView sendBackParts
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.btnSendBack = btnSendBack;
    this.copyPartnerOrderNumber = copyPartnerOrderNumber;
    this.recordContainer = recordContainer;
    this.sendBackAddress = sendBackAddress;
    this.sendBackOrder = sendBackOrder;
    this.sendBackParts = sendBackParts;
  }

  /**
   * Null until assigned elsewhere; nothing in this class reads it.
   */
  @Bindable
  public com.quavora.artisan.sparepart.net.vo.SendBackPartsInfoVO mItem;
}

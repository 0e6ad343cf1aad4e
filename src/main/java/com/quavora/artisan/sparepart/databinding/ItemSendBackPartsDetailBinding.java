/*
 * Abstract base for the detail-row binding that holds the bindable CategoryTotalVO item and passes
 * its local field count on to ViewDataBinding.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;

public abstract class ItemSendBackPartsDetailBinding extends ViewDataBinding {
  @Bindable
  public CategoryTotalVO mItem;

  public ItemSendBackPartsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

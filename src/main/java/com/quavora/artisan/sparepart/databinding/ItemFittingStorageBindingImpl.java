/*
 * Shows one SparePartsInventoryVO in a LinearLayout row: picture, name, amount, sell price, goods
 * number and specification. All seven views carry binding tags, so no id map is needed and
 * mapBindings fills slots 0 to 6. setItem or setVariable set bit 0x1 and request a rebind.
 * executeBindings takes and zeroes the flags under the lock, builds four texts from string
 * resources and writes six views. invalidateAll in the constructor sets 0x2, so the first pass
 * runs even when no item is set.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$string;
import com.quavora.artisan.sparepart.net.vo.SparePartsInventoryVO;
import com.quavora.common.base.BindingAdapterUtils;

public class ItemFittingStorageBindingImpl extends ItemFittingStorageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  public ItemFittingStorageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemFittingStorageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes nameTv, slot 6 numberTv and slot 5 priceTv; slots 3 and 4 stay in this class
    // as mboundView3 and mboundView4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.icon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.nameTv.setTag(null);
    this.numberTv.setTag(null);
    this.priceTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending item bit, but 0x2 still passes the 0x3 mask, so all six views
        // are rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Example: after construction and a setItem the flags are 0x3, and after executeBindings they
    // are 0, so this returns false until the next setItem or invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted; other ids return false.
    if (BR.item == variableId) {
      setItem((SparePartsInventoryVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable SparePartsInventoryVO Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps a pending 0x2 bit alongside the item bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reading and zeroing together under the lock means a concurrent setItem leaves a nonzero
        // flag for the next pass.
        mDirtyFlags = 0;
    }
    // amount is read as an Integer, so with no item the number format argument is null rather than
    // 0, while sellPrice defaults to 0.0.
    Integer itemAmount = null;
    String itemPicUrl = null;
    String itemName = null;
    SparePartsInventoryVO item = mItem;
    String itemSpecification = null;
    double itemSellPrice = 0.0;
    String numberText = null;
    String priceText = null;
    String idText = null;
    String specText = null;
    String itemGoodsNumber = null;

    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.amount
                    itemAmount = item.amount;
                    // read item.picUrl
                    itemPicUrl = item.picUrl;
                    // read item.name
                    itemName = item.name;
                    // read item.sellPrice
                    itemSellPrice = item.sellPrice;
                    // read item.goodsNumber
                    itemGoodsNumber = item.goodsNumber;
                    // read item.specification
                    itemSpecification = item.specification;
                }
                // read numberTv.getResources().getString(R.string.fitting_number, item == null ? null : item.amount)
                numberText = numberTv.getResources().getString(R$string.fitting_number, itemAmount);
                // read priceTv.getResources().getString(R.string.fitting_price, item == null ? 0.0 : item.sellPrice)
                priceText = priceTv.getResources().getString(R$string.fitting_price, itemSellPrice);
                // read (mboundView3.getResources().getString(R.string.fitting_id)) + (item == null ? null : item.goodsNumber)
                idText = mboundView3.getResources().getString(R$string.fitting_id) + itemGoodsNumber;
                // read (mboundView4.getResources().getString(R.string.fitting_spec)) + (item == null ? null : item.specification)
                specText = mboundView4.getResources().getString(R$string.fitting_spec) + itemSpecification;
    }
    // This uses the same 0x3 mask as the read block, so the texts computed there are written in
    // the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

        // The picture URL goes to the shared imageLoader helper and is null when no item is bound.
        BindingAdapterUtils.imageLoader(this.icon, itemPicUrl);
        // mboundView3 gets the fitting_id prefix plus goodsNumber and mboundView4 gets the
        // fitting_spec prefix plus specification; ItemFittingBindingImpl puts the same prefixes on
        // its mboundView4 and mboundView5.
        TextViewBindingAdapter.setText(this.mboundView3, idText);
        TextViewBindingAdapter.setText(this.mboundView4, specText);
        TextViewBindingAdapter.setText(this.nameTv, itemName);
        TextViewBindingAdapter.setText(this.numberTv, numberText);
        TextViewBindingAdapter.setText(this.priceTv, priceText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}

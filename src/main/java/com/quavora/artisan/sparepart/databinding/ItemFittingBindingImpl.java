/*
 * Fills a fitting row from one FittingInfo: picture, name, storage, goods number, specification,
 * amount, sell price and a borrowed marker. The root FrameLayout and eight more views are mapped
 * from binding tags, while item_btn and not_select_view are found by id and are not written in
 * executeBindings. setItem and setVariable store the item and mark it dirty. executeBindings then
 * copies and clears mDirtyFlags, reads the item fields, builds texts from string resources and
 * applies text, image and visibility. The constructor calls invalidateAll so that the first pass
 * writes all views.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$string;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.base.BindingAdapterUtils;

public class ItemFittingBindingImpl extends ItemFittingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R$id.item_btn, 9);
    sViewsWithIds.put(R$id.not_select_view, 10);
  }

  @NonNull
  public final FrameLayout mboundView0;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final TextView mboundView8;

  public ItemFittingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 covers slots 0 to 10: tagged views 0 to 8 plus the two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ItemFittingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow the slot numbers: slot 2 is nameTv, 7 is numberTv and 6 is priceTv,
    // while slots 3, 4, 5 and 8 stay in this class as mboundView fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.icon.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.nameTv.setTag(null);
    this.numberTv.setTag(null);
    this.priceTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means a full rebind; in this class only executeBindings clears it, and it passes the
        // 0x3 mask on its own.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    // BR.item is the only variable this layout accepts; any other id returns false.
    if (BR.item == variableId) {
      setItem((FittingInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable FittingInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing under the lock adds the item bit to a pending 0x2 instead of replacing it.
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
        // Zeroing the field together with the copy means a setItem made during the writes leaves a
        // nonzero flag and triggers another pass.
        mDirtyFlags = 0;
    }
    // These defaults apply when no item is bound: amount 0, price 0.0, borrowed false and null
    // strings, which the checks below turn into a hidden borrow marker and a hidden storage line.
    boolean itemToStorageNameNull = false;
    int storageVisibility = 0;
    boolean itemBorrowedSpareParts = false;
    String itemPicUrl = null;
    String itemToStorageName = null;
    FittingInfo item = mItem;
    String itemSpecification = null;
    double itemSellPrice = 0.0;
    String storageText = null;
    String specText = null;
    String numberText = null;
    String priceText = null;
    String idText = null;
    String itemName = null;
    int itemAmount = 0;
    String itemGoodsNumber = null;
    int borrowVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
            // read item.toStorageName
            itemToStorageName = item.toStorageName;
            // read item.getSpecification()
            itemSpecification = item.getSpecification();
            // read item.amount
            itemAmount = item.amount;
            // read item.picUrl
            itemPicUrl = item.picUrl;
            // read item.name
            itemName = item.name;
            // read item.sellPrice
            itemSellPrice = item.sellPrice;
            // read item.borrowedSpareParts
            itemBorrowedSpareParts = item.borrowedSpareParts;
            // read item.goodsNumber
            itemGoodsNumber = item.goodsNumber;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemBorrowedSpareParts) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read (mboundView3.getResources().getString(R.string.fitting_storage)) + (item.toStorageName)
        storageText = mboundView3.getResources().getString(R$string.fitting_storage) + itemToStorageName;
        // This null test drives the storage visibility below. For example, toStorageName "A1"
        // gives the fitting_storage prefix followed by A1 on a visible line, while null hides the
        // line even though its text is still built.
        itemToStorageNameNull = itemToStorageName == null;
        // read (mboundView5.getResources().getString(R.string.fitting_spec)) + (item.getSpecification())
        specText = mboundView5.getResources().getString(R$string.fitting_spec) + itemSpecification;
        // read numberTv.getResources().getString(R.string.fitting_number, item.amount)
        numberText = numberTv.getResources().getString(R$string.fitting_number, itemAmount);
        // read priceTv.getResources().getString(R.string.fitting_price, item.sellPrice)
        priceText = priceTv.getResources().getString(R$string.fitting_price, itemSellPrice);
        // read item.borrowedSpareParts ? View.VISIBLE : View.GONE
        borrowVisibility = ((itemBorrowedSpareParts) ? (View.VISIBLE) : (View.GONE));
        // read (mboundView4.getResources().getString(R.string.fitting_id)) + (item.goodsNumber)
        idText = mboundView4.getResources().getString(R$string.fitting_id) + itemGoodsNumber;
        if((dirtyFlags & 0x3L) != 0) {
            if(itemToStorageNameNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read item.toStorageName == null ? View.GONE : View.VISIBLE
        storageVisibility = ((itemToStorageNameNull) ? (View.GONE) : (View.VISIBLE));
    }
    // This runs whenever the item bit or the full-rebind bit was set. The number text receives
    // amount as an int format argument and the price text receives sellPrice as a double, each
    // through its own string resource.
    if ((dirtyFlags & 0x3L) != 0) {

        // The picture URL goes to the shared imageLoader helper and is null when no item is bound.
        BindingAdapterUtils.imageLoader(this.icon, itemPicUrl);
        TextViewBindingAdapter.setText(this.mboundView3, storageText);
        this.mboundView3.setVisibility(storageVisibility);
        TextViewBindingAdapter.setText(this.mboundView4, idText);
        TextViewBindingAdapter.setText(this.mboundView5, specText);
        // mboundView8 only has its visibility changed: VISIBLE when borrowedSpareParts is true,
        // otherwise GONE.
        this.mboundView8.setVisibility(borrowVisibility);
        // nameTv shows name as it is, without a resource prefix.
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

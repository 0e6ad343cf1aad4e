/*
 * Binds a FittingInfo into a ConstraintLayout row showing picture, name, specification, goods
 * number and a borrowed label. setItem and setVariable store the item, set bit 0x1 and request a
 * rebind. executeBindings takes and clears mDirtyFlags under the lock, reads the fields only when
 * bit 0x1 or 0x2 is set, and writes five views. The price text and the SelectNumView are located
 * by id and are not written here.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.base.BindingAdapterUtils;
import com.quavora.common.widget.SelectNumView;

public class ItemFittingSelectNumRvBindingImpl extends ItemFittingSelectNumRvBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // price and snv_number have ids but no binding tag, so this map places them in slots 6 and 7
    // of the 8-slot array.
    sViewsWithIds.put(R$id.price, 6);
    sViewsWithIds.put(R$id.snv_number, 7);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemFittingSelectNumRvBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: slot 0 is the root, slots 1 to 5 are the tagged views and slots 6 and 7 are the
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemFittingSelectNumRvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot-to-field order is fixed by the tags: for example, slot 5 becomes borrowTv and slot
    // 4 becomes totalNum, so reordering this cast list would swap views.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (SelectNumView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.borrowTv.setTag(null);
    this.desc.setTag(null);
    this.img.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.totalNum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is set to 0x2 rather than ORed, replacing the all-ones value the field initializer
        // gave it.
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
    // Any variable id other than BR.item returns false.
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
      // The bit is ORed so that a pending full-rebind bit is kept.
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
        // Copying and clearing under the lock means a setItem during the writes starts another
        // pass instead of being lost.
        mDirtyFlags = 0;
    }
    boolean itemBorrowedSpareParts = false;
    String itemPicUrl = null;
    String itemName = null;
    String itemGoodsNumber = null;
    FittingInfo item = mItem;
    String itemSpecification = null;
    int borrowVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // With no item, every string stays null and borrowedSpareParts stays false, so the
                // label is GONE and the texts and image get null.
                if (item != null) {
                    // read item.picUrl
                    itemPicUrl = item.picUrl;
                    // read item.name
                    itemName = item.name;
                    // read item.borrowedSpareParts
                    itemBorrowedSpareParts = item.borrowedSpareParts;
                    // read item.goodsNumber
                    itemGoodsNumber = item.goodsNumber;
                    // read item.getSpecification()
                    itemSpecification = item.getSpecification();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemBorrowedSpareParts) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read item.borrowedSpareParts ? View.VISIBLE : View.GONE
                borrowVisibility = ((itemBorrowedSpareParts) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.borrowTv.setVisibility(borrowVisibility);
        TextViewBindingAdapter.setText(this.desc, itemSpecification);
        BindingAdapterUtils.imageLoader(this.img, itemPicUrl);
        TextViewBindingAdapter.setText(this.title, itemName);
        // totalNum shows goodsNumber as it is, without the resource prefix that other fitting rows
        // add.
        TextViewBindingAdapter.setText(this.totalNum, itemGoodsNumber);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}

/*
 * Binds a MasterStoragePartsListVO to a layout with an image, three texts, a view shown only when
 * needSn is true, a number selector, and an add button whose clicks are forwarded to the item.
 * Three dirty bits drive executeBindings: 0x1 when the item's observable number changes, 0x2 when
 * setItem replaces the item, and 0x4 from invalidateAll. Texts, image and visibility are refreshed
 * on 0x2 or 0x4, the number selector on any bit, and the click listener only on 0x4.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;

public class ItemSendBackFittingBindingImpl extends ItemSendBackFittingBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Asks for eight slots: the base-class views come from slots 2 to 7, and the two extra views
     * come from slots 0 and 1.
     */
    public ItemSendBackFittingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count so that slot 0 can watch item.number.
     */
    public ItemSendBackFittingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.quavora.common.widget.SelectNumView) bindings[7]
            );
        this.btnAdd.setTag(null);
        this.fittingCate.setTag(null);
        this.fittingImg.setTag(null);
        this.fittingSpec.setTag(null);
        this.fittingTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.snvNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quavora.artisan.sparepart.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass attaches the click
        // listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2. The next pass rereads the texts, image and visibility, and moves the slot
     * 0 watch to the new item's number.
     */
    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemNumber((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt.set notifies with BR._all, so each set of the number marks bit 0x1. Returning
     * true lets the base binding schedule a rebind; other field ids are ignored.
     */
    public final boolean onChangeItemNumber(androidx.databinding.ObservableInt ItemNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A pass with only bit 0x1, for example after item.number.set(3), skips the 0x6 block and
     * rereads the number. It then calls only snvNumber.setNumber(3), leaving the texts, image and
     * listener untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSpec = null;
        java.lang.String itemPicUrl = null;
        boolean itemNeedSn = false;
        androidx.databinding.ObservableInt ItemNumber = null;
        java.lang.String itemCate = null;
        int ItemNumberGet = 0;
        java.lang.String itemTitle = null;
        int itemNeedSnViewVISIBLEViewGONE = 0;
        com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.spec
                    itemSpec = item.getSpec();
                    // read item.picUrl
                    itemPicUrl = item.picUrl;
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.needSn
                    itemNeedSn = item.needSn;
                    // read item.cate
                    itemCate = item.getCate();
                }
                // Records the chosen needSn branch in the local flag copy, 0x10 for true and 0x8
                // for false, matching the flag mapping below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(itemNeedSn) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read item.needSn ? View.VISIBLE : View.GONE
                itemNeedSnViewVISIBLEViewGONE = itemNeedSn ? View.VISIBLE : View.GONE;
            }

                // The number is read on every pass with any bit set; a null item or a null number
                // yields 0 for the selector.
                if (item != null) {
                    // read item.number
                    ItemNumber = item.number;
                }
            // Watches item.number through slot 0 so that later changes to it reach
            // onChangeItemNumber.
            updateRegistration(0, ItemNumber);


                if (ItemNumber != null) {
                    // read item.number.get()
                    ItemNumberGet = ItemNumber.get();
                }
        }
        // Only invalidateAll sets bit 0x4, so the listener is attached once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAdd.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fittingCate, itemCate);
            com.quavora.common.base.BindingAdapterUtils.imageLoader(this.fittingImg, itemPicUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fittingSpec, itemSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fittingTitle, itemTitle);
            // A null item leaves needSn false, which hides mboundView1.
            this.mboundView1.setVisibility(itemNeedSnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.snvNumber.setNumber(ItemNumberGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO item = mItem;


        // Reads mItem once into a local so the null check and the call use the same reference. A
        // click with no item set does nothing; otherwise the clicked view goes to
        // item.onAddClicked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onAddClicked(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.number
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.needSn ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.needSn ? View.VISIBLE : View.GONE
    flag mapping end*/
}

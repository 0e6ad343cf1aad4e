/*
 * Binds one CategoryTotalVO to a detail row of text views showing category type, spare-part name,
 * customer address, order id and total description, plus a send-back view used as a button.
 * setItem stores the item and marks 0x1, and invalidateAll marks 0x2. executeBindings takes a
 * snapshot of the flags and clears them, then fills texts and visibilities under the 0x3 mask.
 * Only under 0x2 does it call CategoryTotalVO.setTextContextClicked on the order id view and
 * attach the single click listener, which forwards to onSendBackClicked on the item current at
 * click time.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;
import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;

public class ItemSendBackPartsDetailBindingImpl extends ItemSendBackPartsDetailBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all seven views, indices 0 to 6, are located through their
        // binding tags, which is why mapBindings gets 7 slots.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    // listeners
    public final View.OnClickListener mCallback8;

    public ItemSendBackPartsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSendBackPartsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Since 0x2 lies inside 0x3, the first pass
                // after construction both clears the texts from the null item and runs the
                // listener block.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and leaves the binding untouched.
        if (BR.item == variableId) {
            setItem((CategoryTotalVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(CategoryTotalVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is added, so a new item updates texts and visibilities without repeating
            // setTextContextClicked or the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock that setItem also holds, so a concurrent
        // setItem marks 0x1 again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTotalVO item = mItem;
        java.lang.String itemTotalDesc = null;
        int itemShowSendBackBtnViewVISIBLEViewGONE = 0;
        boolean itemShowSendBackBtn = false;
        java.lang.CharSequence itemOrderId = null;
        java.lang.String itemSparePartsName = null;
        java.lang.String itemCategoryType = null;
        int itemOrderIdNullViewGONEViewVISIBLE = 0;
        boolean itemOrderIdNull = false;
        java.lang.String itemCustomerAddress = null;

        // With a null item every value stays null or false, so the order id is null and both the
        // order id view and the send-back view end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.getOrderId()
                itemOrderId = item.getOrderId();
                // read item.showSendBackBtn()
                itemShowSendBackBtn = item.showSendBackBtn();
                // read item.sparePartsName
                itemSparePartsName = item.getSparePartsName();
                // read item.categoryType
                itemCategoryType = item.getCategoryType();
                // read item.customerAddress
                itemCustomerAddress = item.getCustomerAddress();
                // read item.totalDesc
                itemTotalDesc = item.getTotalDesc();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemShowSendBackBtn) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read item.getOrderId() == null
        itemOrderIdNull = (itemOrderId) == (null);

            // read item.showSendBackBtn() ? View.VISIBLE : View.GONE
            itemShowSendBackBtnViewVISIBLEViewGONE = (itemShowSendBackBtn) ? (View.VISIBLE) : (View.GONE);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemOrderIdNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read item.getOrderId() == null ? View.GONE : View.VISIBLE
        itemOrderIdNullViewGONEViewVISIBLE = (itemOrderIdNull) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemCategoryType);
            TextViewBindingAdapter.setText(this.mboundView2, itemSparePartsName);
            TextViewBindingAdapter.setText(this.mboundView3, itemCustomerAddress);
            this.mboundView4.setVisibility(itemOrderIdNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView4, itemOrderId);
            TextViewBindingAdapter.setText(this.mboundView5, itemTotalDesc);
            // Example: showSendBackBtn() true makes the send-back view VISIBLE and false makes it
            // GONE; only its visibility is bound here, not its text.
            this.mboundView6.setVisibility(itemShowSendBackBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Called with the view and true only on a full invalidation, not when setItem alone
            // marks 0x1.
            CategoryTotalVO.setTextContextClicked(this.mboundView4, true);
            this.mboundView6.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        CategoryTotalVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // mItem was read once above, so the check and the call use the same object; with no item
        // the click does nothing.
        if (itemJavaLangObjectNull) {
            // listener declared
            item.onSendBackClicked(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): item.showSendBackBtn() ? View.VISIBLE : View.GONE
        flag 3 (0x4L): item.showSendBackBtn() ? View.VISIBLE : View.GONE
        flag 4 (0x5L): item.getOrderId() == null ? View.GONE : View.VISIBLE
        flag 5 (0x6L): item.getOrderId() == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}

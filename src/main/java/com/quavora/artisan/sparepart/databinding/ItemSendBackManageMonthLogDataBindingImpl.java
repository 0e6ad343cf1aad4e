/*
 * Binds a SparePartsLogisticsVO to a list row. Four text views show its express number, time,
 * status and category details, and the root layout forwards clicks to the item. setItem, reached
 * directly or through setVariable, sets the 0x1 bit and asks for a rebind. executeBindings later
 * copies and clears the flags, reads each getter once and pushes the values into the views. The
 * constructor's invalidateAll sets the 0x2 bit, so the first pass both fills the text and attaches
 * the click listener; later item-only passes skip the listener.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;

public class ItemSendBackManageMonthLogDataBindingImpl extends ItemSendBackManageMonthLogDataBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    public final View.OnClickListener mCallback11;

    public ItemSendBackManageMonthLogDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 6 views, matching slots 0 to 5 that the next constructor casts.
        // No included layouts or id-mapped views are used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSendBackManageMonthLogDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Runs last so the first binding happens only after every view field and the listener
        // exist. It replaces the all-ones starting flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. The 0x2 bit still
                // passes the 0x3 test in executeBindings, so the texts are refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves the binding
        // untouched. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so an item set during a binding pass schedules another pass instead of being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock; everything below works only on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCategoryDetails = null;
        java.lang.String itemTime = null;
        java.lang.String itemExpressNumStr = null;
        com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO item = mItem;
        java.lang.String itemStatus = null;
        boolean itemCategoryDetailsNull = false;
        int itemCategoryDetailsVisibility = 0;

        // Both an item change (0x1) and a full rebind (0x2) refresh the texts. A null item leaves
        // every string null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.categoryDetails
                    itemCategoryDetails = item.getCategoryDetails();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.expressNumStr
                    itemExpressNumStr = item.getExpressNumStr();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // read item.categoryDetails == null
                itemCategoryDetailsNull = itemCategoryDetails == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCategoryDetailsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.categoryDetails == null ? View.GONE : View.VISIBLE
                itemCategoryDetailsVisibility = ((itemCategoryDetailsNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on full rebinds, because the listener object never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback11);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemExpressNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemStatus);
            this.mboundView5.setVisibility(itemCategoryDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCategoryDetails);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem was read once into a local, so a concurrent setItem cannot make it null between
        // the check and the call. A click while no item is set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked(callbackArg_0);
        }
    }

    // dirty flag: 0x1 item changed, 0x2 full rebind, 0x4/0x8 category details present/absent
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

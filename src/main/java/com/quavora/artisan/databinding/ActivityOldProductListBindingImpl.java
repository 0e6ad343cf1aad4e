/*
 * Binds an OldPartSendBackInfoResponse to a list screen. setData stores the object and marks it
 * dirty. executeBindings later copies its serial text, merchant info, location, express name and
 * hint text into five text views. It hides two of them when the hint is null and hides
 * expressTitle when the delivery list is empty. mDirtyFlags is the state these methods share,
 * guarded by synchronizing on the binding: setData and invalidateAll set bits and request a
 * rebind, and executeBindings reads and clears them in one step.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.R;
import com.quavora.artisan.response.OldPartSendBackInfoResponse;

public class ActivityOldProductListBindingImpl extends ActivityOldProductListBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag: container goes to slot 7 and add to slot 8
        // of the array mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.add, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * Maps the inflated tree into 9 slots, indices 0 to 8; slots 0 to 6 hold the views whose
     * content this binding sets, and 7 and 8 hold the id-mapped ones listed above.
     */
    public ActivityOldProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityOldProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 8, the layout in slot 7 and the SubTitleView in slot 6 are handed
        // over in the order the superclass constructor declares; a layout that puts another view
        // type in one of these slots fails the cast with ClassCastException. The 0 means no
        // observable fields are watched, matching onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.quavora.artisan.ui.view.SubTitleView) bindings[6]
            );
        // Clears the tag on each captured view, since after mapping the tag is no longer needed to
        // locate it.
        this.expressTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing it in; that bit alone still passes the 0x3
     * test in executeBindings, so every view is refreshed from the current mData. During
     * construction this also overwrites the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from a setData or invalidateAll until the next
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted and routed to setData; any other id returns false and changes
     * nothing. An object of the wrong type for id 9 fails the cast with ClassCastException, while
     * null is accepted and clears the data.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((OldPartSendBackInfoResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the object, sets bit 0x1, notifies listeners of property id 9 and schedules a rebind;
     * the views change only when executeBindings runs.
     */
    @Override
    public void setData(@Nullable OldPartSendBackInfoResponse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change causes a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setData arriving mid-bind sets fresh bits
     * for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataExpressName = null;
        java.lang.String mDataHintText = null;
        java.lang.String mDataLocation = null;
        boolean mDataHintTextNull = false;
        boolean mDataExpressDeliveryInformationEmpty = false;
        com.quavora.artisan.response.OldPartSendBackInfoResponse mData = this.mData;
        int mDataHintTextNullViewGONEViewVISIBLE = 0;
        java.lang.String mDataMerchantInfo = null;
        int mDataExpressDeliveryInformationEmptyViewGONEViewVISIBLE = 0;
        java.util.List<com.quavora.artisan.response.vo.LogisticsTrajectoryVO> mDataExpressDeliveryInformation = null;
        java.lang.String mDataSnText = null;

        // Either 0x1 (new data) or 0x2 (invalidate all) makes every view be recomputed; there is
        // no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string and the delivery list stay null, so all five texts
                // are cleared.
                if (mData != null) {
                    // read mData.expressName
                    mDataExpressName = mData.getExpressName();
                    // read mData.hintText
                    mDataHintText = mData.getHintText();
                    // read mData.location
                    mDataLocation = mData.getLocation();
                    // read mData.merchantInfo
                    mDataMerchantInfo = mData.getMerchantInfo();
                    // read mData.expressDeliveryInformation
                    mDataExpressDeliveryInformation = mData.expressDeliveryInformation;
                    // read mData.snText
                    mDataSnText = mData.getSnText();
                }


                // read mData.hintText == null
                mDataHintTextNull = mDataHintText == null;
                // read mData.expressDeliveryInformation.empty
                mDataExpressDeliveryInformationEmpty = (mDataExpressDeliveryInformation != null) ? mDataExpressDeliveryInformation.isEmpty() : false;
            // The 0x4/0x8 and 0x10/0x20 bits record which visibility branch was chosen, in this
            // local copy only; they are not written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(mDataHintTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A null list counts as not empty, so only a non-null empty list hides expressTitle.
            // Example: with mData null, hintText is null and the list is null, so views 1 and 5
            // are GONE while expressTitle stays VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(mDataExpressDeliveryInformationEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read mData.hintText == null ? View.GONE : View.VISIBLE
                mDataHintTextNullViewGONEViewVISIBLE = ((mDataHintTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read mData.expressDeliveryInformation.empty ? View.GONE : View.VISIBLE
                mDataExpressDeliveryInformationEmptyViewGONEViewVISIBLE = ((mDataExpressDeliveryInformationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when bit 0x1 or 0x2 was set in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            this.expressTitle.setVisibility(mDataExpressDeliveryInformationEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mDataSnText);
            // mboundView1 shows snText but its visibility follows hintText, so the serial text is
            // hidden whenever the hint is null.
            this.mboundView1.setVisibility(mDataHintTextNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mDataMerchantInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDataLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mDataExpressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mDataHintText);
            this.mboundView5.setVisibility(mDataHintTextNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): null
        flag 2 (0x4L): mData.hintText == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): mData.hintText == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): mData.expressDeliveryInformation.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): mData.expressDeliveryInformation.empty ? View.GONE : View.VISIBLE
      flag mapping end*/
}

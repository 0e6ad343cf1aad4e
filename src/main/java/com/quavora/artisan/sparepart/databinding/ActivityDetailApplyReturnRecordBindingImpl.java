/*
 * Fills the record detail screen from an ApplyReturnedDetailResponse. setItem stores the item,
 * marks bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * takes and clears the flags under the lock and, if either bit was set, copies title, id, status,
 * storage, time, applicant, processor and price from the item into the title bar and text views. A
 * null item gives every one of those views null.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.net.response.ApplyReturnedDetailResponse;

public class ActivityDetailApplyReturnRecordBindingImpl extends ActivityDetailApplyReturnRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id; slots 0 to 10 are the views without ids, kept as
        // mboundView0 to mboundView10.
        sViewsWithIds.put(R$id.container, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.quavora.common.view.TitleBar mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;

    public ActivityDetailApplyReturnRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11, the container being the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityDetailApplyReturnRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container at slot 11 is the only view the base class receives.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quavora.common.view.TitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is tied to no variable; because executeBindings tests 0x3, it makes
                // every view rebind, even before any item is set.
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
        // Only BR.item is recognised; any other id returns false to report it was not handled.
        if (BR.item == variableId) {
            setItem((ApplyReturnedDetailResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ApplyReturnedDetailResponse Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the same lock executeBindings uses to take and clear flags, so the change
            // is either picked up by a running pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item are told first, then a rebind is scheduled rather than run at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the item never trigger a
        // rebind; setItem has to be called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear inside the lock, so the work below runs unlocked and a setItem
            // arriving meanwhile sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view is filled from the same object even if
        // setItem runs during binding.
        com.quavora.artisan.sparepart.net.response.ApplyReturnedDetailResponse item = mItem;
        java.lang.String itemApplyTime = null;
        java.lang.String itemApplyStorageName = null;
        java.lang.String itemId = null;
        java.lang.String itemProcessorName = null;
        java.lang.String itemApplyStatusName = null;
        java.lang.String itemTitle = null;
        java.lang.String itemApplicantName = null;
        java.lang.String itemPrice = null;

        // Mask 0x3 covers both item changes and invalidateAll; after setItem alone dirtyFlags is
        // 0x1, and 0x1 & 0x3 is non-zero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item all locals stay null; otherwise getPrice is the one value
                // computed by a method rather than read from a field.
                if (item != null) {
                    // read item.applyTime
                    itemApplyTime = item.applyTime;
                    // read item.applyStorageName
                    itemApplyStorageName = item.applyStorageName;
                    // read item.id
                    itemId = item.id;
                    // read item.processorName
                    itemProcessorName = item.processorName;
                    // read item.applyStatusName
                    itemApplyStatusName = item.applyStatusName;
                    // read item.title
                    itemTitle = item.title;
                    // read item.applicantName
                    itemApplicantName = item.applicantName;
                    // read item.getPrice()
                    itemPrice = item.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Title goes to the TitleBar at slot 1; slots 3 to 8 and 10 are text views, while the
            // layouts at slots 2 and 9 are left untouched.
            this.mboundView1.setTitle(itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemApplyStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemApplyStorageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemApplyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemApplicantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemProcessorName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

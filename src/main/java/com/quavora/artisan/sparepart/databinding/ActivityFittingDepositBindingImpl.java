/*
 * Fills the deposit screen from a StorageDepositResponse: five counts go into five text views, and
 * the warned flag shows or hides needApply. The constructor pulls every view out of a sixteen-slot
 * array built by mapBindings, then calls invalidateAll so a first pass is scheduled. setStorage or
 * setVariable store the response and set a dirty bit. executeBindings later takes and clears the
 * bits under the object lock and rewrites all six views if either low bit was set.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R;

public class ActivityFittingDepositBindingImpl extends ActivityFittingDepositBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the bindings array given to the constructor, e.g.
        // R.id.apply with slot 13; slots 0 to 6 are not listed and are filled by mapBindings from
        // the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.fitting, 8);
        sViewsWithIds.put(R.id.apply_history, 9);
        sViewsWithIds.put(R.id.fitting_history, 10);
        sViewsWithIds.put(R.id.deposit_total, 11);
        sViewsWithIds.put(R.id.deposit_available, 12);
        sViewsWithIds.put(R.id.apply, 13);
        sViewsWithIds.put(R.id.refund, 14);
        sViewsWithIds.put(R.id.commit, 15);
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

    public ActivityFittingDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest being commit at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityFittingDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.quavora.common.view.SettingItemView) bindings[9]
            , (android.widget.Button) bindings[15]
            , (com.quavora.common.view.SettingItemView) bindings[12]
            , (com.quavora.common.view.SettingItemView) bindings[11]
            , (com.quavora.common.view.SettingItemView) bindings[8]
            , (com.quavora.common.view.SettingItemView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[14]
            , (com.quavora.common.view.TitleBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for lookup, now that the view is held in a field.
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
        this.needApply.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the null bit 0x2 so the first pass writes every view even before any storage is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending storage bit, but 0x2 alone is enough for
                // executeBindings to rewrite everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported back as false.
        if (BR.storage == variableId) {
            setStorage((com.quavora.artisan.sparepart.net.response.StorageDepositResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStorage(@Nullable com.quavora.artisan.sparepart.net.response.StorageDepositResponse Storage) {
        // The field is written before the dirty bit so the pass that follows reads the new value.
        this.mStorage = Storage;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and setting storage makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setStorage arriving during the pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storageGetTotalNum = null;
        int storageWarnedViewVISIBLEViewGONE = 0;
        java.lang.String storageCounterVaneNum = null;
        // Reads mStorage once, so all six views come from the same response even if it is replaced
        // during the pass.
        com.quavora.artisan.sparepart.net.response.StorageDepositResponse storage = mStorage;
        java.lang.String storageFaceplateNum = null;
        java.lang.String storageOtherNum = null;
        java.lang.String storageLockBodyNum = null;
        boolean storageWarned = false;

        // 0x3 covers both the storage bit and the null bit set by invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null storage every text stays null and warned stays false, so needApply
                // ends up hidden.
                if (storage != null) {
                    // read storage.faceplateNum
                    storageFaceplateNum = storage.faceplateNum;
                    // read storage.warned
                    storageWarned = storage.warned;
                    // read storage.otherNum
                    storageOtherNum = storage.otherNum;
                    // read storage.getTotalNum()
                    storageGetTotalNum = storage.getTotalNum();
                    // read storage.lockBodyNum
                    storageLockBodyNum = storage.lockBodyNum;
                    // read storage.counterVaneNum
                    storageCounterVaneNum = storage.counterVaneNum;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(storageWarned) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read storage.warned ? View.VISIBLE : View.GONE
                storageWarnedViewVISIBLEViewGONE = ((storageWarned) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five texts and the visibility are written in one block, so a dirty pass never
            // refreshes only some of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storageGetTotalNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storageLockBodyNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storageFaceplateNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storageCounterVaneNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, storageOtherNum);
            this.needApply.setVisibility(storageWarnedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storage
        flag 1 (0x2L): null
        flag 2 (0x4L): storage.warned ? View.VISIBLE : View.GONE
        flag 3 (0x8L): storage.warned ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds a LogisticsDetailVO to a detail screen. The constructor resolves ten views from the
 * inflated layout, and each setVm call sets a dirty bit and schedules a rebind. executeBindings
 * then reads the record's creation time, status name, express company, express number, first
 * picture URL and trajectory text. It writes them into five SettingItemView descriptions and one
 * ImageView. mDirtyFlags, guarded by synchronized(this), is the state that the setters mark and
 * executeBindings consumes.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$id;

public class ActivitySendBackDetailBindingImpl extends ActivitySendBackDetailBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views are found by resource ID rather than by binding tag: refresh_layout goes to
        // slot 8 and fitting_container to slot 9, the indices the three-argument constructor casts
        // back to their types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.refresh_layout, 8);
        sViewsWithIds.put(R$id.fitting_container, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView2;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView3;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView4;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView7;

    public ActivitySendBackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 10-slot array; the count must cover the highest
        // index used, 9, or the casts in the next constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySendBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and hands the ID-mapped container and
        // SwipeRefreshLayout to the base class; slots 0 to 7 hold the views that expressions write
        // to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        // Each view's tag is cleared once the view has been taken from its slot, since mapBindings
        // has already used the tag to place it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.quavora.common.view.SettingItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.quavora.common.view.SettingItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.quavora.common.view.SettingItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.quavora.common.view.SettingItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.quavora.common.view.SettingItemView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view, then invalidateAll forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, with 0x2, the full-rebind bit; 0x2 lies inside
                // the 0x3 mask tested in executeBindings, so every view is refreshed on the next
                // pass even if no vm was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, between a setVm or invalidateAll call and
     * the executeBindings pass that clears the flags.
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
     * Accepts only the vm variable ID; any other ID returns false and changes nothing. A value
     * that is not a LogisticsDetailVO makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.quavora.artisan.sparepart.net.vo.LogisticsDetailVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The record is stored before bit 0x1 is marked, so the scheduled pass reads the new mVm; null
     * is accepted and leaves every bound field null.
     */
    @Override
    public void setVm(@Nullable com.quavora.artisan.sparepart.net.vo.LogisticsDetailVO Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so a change inside the VO never
     * triggers a rebind; only setVm and invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setVm that arrives while views
        // are updating sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String vmExpressNumber = null;
        java.lang.String vmExpressFirstPicturesUrls = null;
        // Stays 0 for a null vm, and formatDateTime is still called with that 0.
        long vmCreateTime = 0;
        java.lang.String vmCreateTimeFormatDateTimeVmCreateTime = null;
        com.quavora.artisan.sparepart.net.vo.LogisticsDetailVO vm = mVm;
        java.lang.String vmExpressCompanyName = null;
        java.lang.String vmLogisticsTrajectoryInformation = null;
        java.lang.String vmStatusName = null;

        // Reading happens when bit 0x1 (vm changed) or 0x2 (full invalidate) is set; with neither
        // bit set the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves every string null, so the descriptions and the image below are
                // set from nulls.
                if (vm != null) {
                    // read vm.expressNumber
                    vmExpressNumber = vm.expressNumber;
                    // read vm.expressFirstPicturesUrls
                    vmExpressFirstPicturesUrls = vm.expressFirstPicturesUrls;
                    // read vm.createTime
                    vmCreateTime = vm.createTime;
                    // read vm.expressCompanyName
                    vmExpressCompanyName = vm.expressCompanyName;
                    // read vm.logisticsTrajectoryInformation
                    vmLogisticsTrajectoryInformation = vm.logisticsTrajectoryInformation;
                    // read vm.getStatusName()
                    vmStatusName = vm.getStatusName();
                }
                // read com.quavora.common.view.CalendarUtils.formatDateTime(vm.createTime)
                vmCreateTimeFormatDateTimeVmCreateTime = com.quavora.common.view.CalendarUtils.formatDateTime(vmCreateTime);
        }
        // Uses the same mask as the read step, so views are written only with values that were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setDesc(vmCreateTimeFormatDateTimeVmCreateTime);
            this.mboundView3.setDesc(vmStatusName);
            this.mboundView4.setDesc(vmExpressCompanyName);
            this.mboundView5.setDesc(vmExpressNumber);
            // The picture goes through BindingAdapterUtils.imageLoader with the first picture URL,
            // while the text rows use setDesc.
            com.quavora.common.base.BindingAdapterUtils.imageLoader(this.mboundView6, vmExpressFirstPicturesUrls);
            this.mboundView7.setDesc(vmLogisticsTrajectoryInformation);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills five TextViews of the spare-part verify screen from a YunDingOrderSparePartsVO and exposes
 * seven more views by id. The constructor locates all fifteen views through mapBindings, hands the
 * seven id views to the parent and keeps the eight tagged ones. setVm marks the value dirty and
 * schedules a rebind. executeBindings takes and clears mDirtyFlags under the lock and, when bit
 * 0x1 or 0x2 was set, reads five strings and writes them to mboundView3 through mboundView7.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;

public class ActivityYundingPartsVerifyBindingImpl extends ActivityYundingPartsVerifyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 7 of the bindings array hold views found by tag; this table puts the seven
        // views known by resource id into slots 8 to 14, so the array needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.good_sn, 8);
        sViewsWithIds.put(R.id.sn_code, 9);
        sViewsWithIds.put(R.id.select_verify_type, 10);
        sViewsWithIds.put(R.id.select_return_part, 11);
        sViewsWithIds.put(R.id.return_barcode, 12);
        sViewsWithIds.put(R.id.qr_code_img, 13);
        sViewsWithIds.put(R.id.commit, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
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

    /**
     * Bit 0x1 marks a new vm and bit 0x2 a full rebind; the initial -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityYundingPartsVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityYundingPartsVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (com.quavora.common.view.InputTextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.quavora.common.view.InputTextView) bindings[12]
            , (com.quavora.common.view.SettingItemView) bindings[11]
            , (com.quavora.common.view.SettingItemView) bindings[10]
            , (com.quavora.common.view.InputTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // Schedules the first bind so the five text views are set even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 24 is handled, and other ids return false with no effect; a value for id 24 that
        // is not a YunDingOrderSparePartsVO fails at the cast.
        if (24 == variableId) {
            setVm((com.quavora.artisan.response.vo.YunDingOrderSparePartsVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.quavora.artisan.response.vo.YunDingOrderSparePartsVO Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both reasons stay set until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Taking and clearing the flags together lets a setVm that lands during a pass leave
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCount = null;
        java.lang.String vmNameText = null;
        java.lang.String vmNeedSendBackText = null;
        com.quavora.artisan.response.vo.YunDingOrderSparePartsVO vm = mVm;
        java.lang.String vmState = null;
        java.lang.String vmCode = null;

        // Example: a snapshot of 0x2 from invalidateAll gives 0x2 & 0x3 = 0x2, so the vm is read
        // even though it never changed.
        if ((dirtyFlags & 0x3L) != 0) {



                // If vm is null, all five strings stay null and null goes to each text view;
                // needSendBackText is a plain method call, not a getter.
                if (vm != null) {
                    // read vm.count
                    vmCount = vm.getCount();
                    // read vm.nameText
                    vmNameText = vm.getNameText();
                    // read vm.needSendBackText
                    vmNeedSendBackText = vm.needSendBackText();
                    // read vm.state
                    vmState = vm.getState();
                    // read vm.code
                    vmCode = vm.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmNeedSendBackText);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag mapping end*/
}

/*
 * Implements the time-selection binding. The constructor maps an eighteen-slot view array, passes
 * fifteen views to the superclass and keeps three more bound views of its own. Changes are tracked
 * in a long of dirty bits: setVm sets 0x1, invalidateAll sets 0x2, and either one schedules a
 * later pass. executeBindings takes and clears the bits under the lock, reads address and
 * chooseTime from the stored object once, and writes them into the address view and the two bound
 * text views, hiding both text views when no time is chosen.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavora.artisan.R;

public class ActivitySelectTimeBindingImpl extends ActivitySelectTimeBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * This table lists slots 4 to 17 only. Slots 0 to 3 are absent and hold the root, address and
     * the two text views that the binding pass writes to.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.normal_order_container, 5);
        sViewsWithIds.put(R.id.suggest_serving_time, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.order_logistic_container, 8);
        sViewsWithIds.put(R.id.order_reissue_logistic_info, 9);
        sViewsWithIds.put(R.id.commit, 10);
        sViewsWithIds.put(R.id.tmall_convention_container, 11);
        sViewsWithIds.put(R.id.customer_expect_time, 12);
        sViewsWithIds.put(R.id.tmall_confirm_time, 13);
        sViewsWithIds.put(R.id.tmall_change_time, 14);
        sViewsWithIds.put(R.id.tmall_change_time_container, 15);
        sViewsWithIds.put(R.id.tmall_time, 16);
        sViewsWithIds.put(R.id.tmall_change_confirm_btn, 17);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivitySelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.quavora.common.view.SettingItemView) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.quavora.common.view.SettingItemView) bindings[16]
            );
        // Clears the tag that the mapping step read, for each view this class writes data to:
        // address, the root, and slots 2 and 3.
        this.address.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone is enough for executeBindings to
                // recompute everything, since it tests 0x3.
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
        // Id 24 is the only one this binding accepts; any other id returns false, telling the
        // caller that the variable does not belong to this layout.
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.activity.order.SelectTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.quavora.artisan.ui.activity.order.SelectTimeActivity Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 24 that setVariable checks, so listeners of the bindable
        // property learn of the change.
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
            // Copying and then zeroing under the lock means a setVm that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavora.artisan.ui.activity.order.SelectTimeActivity vm = mVm;
        int vmChooseTimeNullViewGONEViewVISIBLE = 0;
        java.lang.CharSequence vmChooseTimeJavaLangObjectNull = null;
        java.lang.CharSequence vmAddressJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no vm, both reads stay null, so the address text is cleared and both time
                // views are hidden.
                if (vm != null) {
                    // read vm.chooseTime
                    vmChooseTimeJavaLangObjectNull = vm.getChooseTime();
                    // read vm.address
                    vmAddressJavaLangObjectNull = vm.getAddress();
                }


                // read vm.chooseTime == null
                boolean vmChooseTimeNull = (vmChooseTimeJavaLangObjectNull) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmChooseTimeNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read vm.chooseTime == null ? View.GONE : View.VISIBLE
                vmChooseTimeNullViewGONEViewVISIBLE = ((vmChooseTimeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, vmAddressJavaLangObjectNull);
            // mboundView2 and mboundView3 receive the same text and visibility, so they always
            // appear and disappear together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmChooseTimeJavaLangObjectNull);
            this.mboundView2.setVisibility(vmChooseTimeNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmChooseTimeJavaLangObjectNull);
            this.mboundView3.setVisibility(vmChooseTimeNullViewGONEViewVISIBLE);
        }
    }
}

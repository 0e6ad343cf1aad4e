/*
 * Keeps the views of one screen in step with a ModifyOrderTagVM in both directions. setVm
 * registers the model so that its property changes arrive through onFieldChange, which turns each
 * field id into a bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot
 * of those bits, clears them, and pushes only the affected values into the views as checked
 * states, texts and VISIBLE/GONE visibilities. In the other direction, the InverseBindingListener
 * fields copy user edits from four radio buttons and the note field back into the model, and they
 * are attached only during a full invalidation. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.ui.vm.ModifyOrderTagVM;

public class ActivityModifyOrderTagBindingImpl extends ActivityModifyOrderTagBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends the four views that are found by resource id to fixed slots 13–16 of the bindings
     * array that the constructor unpacks. mapBindings fills slots 0–12 without this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_contact_pic_container, 13);
        sViewsWithIds.put(R.id.contact_pic, 14);
        sViewsWithIds.put(R.id.install_group, 15);
        sViewsWithIds.put(R.id.location_group, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Its checked state mirrors vm.needServing, and mboundView1androidCheckedAttrChanged writes
     * user changes back.
     */
    @NonNull
    public final android.widget.RadioButton mboundView1;
    /**
     * Shows vm.note, and mboundView10androidTextAttrChanged copies typed text back into it.
     */
    @NonNull
    public final android.widget.EditText mboundView10;
    /**
     * Visible only while vm.notNeedServing unboxes to true.
     */
    @NonNull
    public final android.widget.Button mboundView11;
    @NonNull
    public final android.widget.RadioButton mboundView2;
    /**
     * Shares confirmBtn's visibility, so both appear only while vm.needServing is true.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    /**
     * Receives the order's full address, or null when there is no vm or no order.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RadioButton mboundView5;
    @NonNull
    public final android.widget.RadioButton mboundView6;
    /**
     * Its text comes from vm.getAddressStatus(), but its visibility comes from
     * vm.addressNotCorrect.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Visibility is inverted, so it shows only when vm.addressCorrect is non-null and false.
     */
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    // listeners
    public androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the checked-change listener that executeBindings attaches and copies the
        // button's new state into vm.needServing. When no vm is bound, the change is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.needServing
            //         is vm.setNeedServing((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ModifyOrderTagVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setNeedServing(callbackArg_0);
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher attached in executeBindings and writes the current text to
        // vm.note, but only if a vm is bound.
        @Override
        public void onChange() {
            // Inverse of vm.note
            //         is vm.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ModifyOrderTagVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setNote(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the needServing listener, targeting vm.setNotNeedServing.
     */
    public androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.notNeedServing
            //         is vm.setNotNeedServing((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ModifyOrderTagVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setNotNeedServing(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern, copying mboundView5's checked state into vm.setAddressCorrect.
     */
    public androidx.databinding.InverseBindingListener mboundView5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.addressCorrect
            //         is vm.setAddressCorrect((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ModifyOrderTagVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setAddressCorrect(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern, copying mboundView6's checked state into vm.setAddressNotCorrect.
     */
    public androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.addressNotCorrect
            //         is vm.setAddressNotCorrect((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            ModifyOrderTagVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setAddressNotCorrect(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks root and fills a 17-entry array (slots 0–16), which the second constructor
     * then unpacks into fields.
     */
    public ActivityModifyOrderTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityModifyOrderTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the vm, the only observable, registered as local field
        // 0 in setVm. Slot 12 becomes confirmBtn, and slots 13–16 become the id-mapped views.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (com.quavora.common.view.SinglePicView) bindings[14]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tag each bound view carried once it has been resolved into a field.
        this.confirmBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links root to this binding. invalidateAll then replaces the all-ones initial
        // mDirtyFlags with 0x40, so the first pass binds everything.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 (flag 6) instead of OR-ing it in. Every mask tested in executeBindings (0x41,
     * 0x43, 0x45, 0x49, 0x51, 0x61, 0x7f) contains that bit, so one pass refreshes every view, and
     * 0x40 is also the only bit that attaches the inverse listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setVm, field change or invalidateAll until the next executeBindings
     * clears the bits.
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
     * Accepts only variable id 24, the same id setVm reports through notifyPropertyChanged. Any
     * other id returns false and changes nothing. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.vm.ModifyOrderTagVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, Vm) makes the model local field 0, so its notifications return through
     * onFieldChange with localFieldId 0. Bit 0x1 lies in every mask, so a new model refreshes all
     * views. The listeners stay as they are because 0x40 is not set, but they read mVm on each
     * change, so they follow the new model.
     */
    public void setVm(@Nullable com.quavora.artisan.ui.vm.ModifyOrderTagVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Only local field 0 is registered. Any other id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quavora.artisan.ui.vm.ModifyOrderTagVM) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a model property id to a dirty bit: 0 (whole object) sets 0x1, 14 sets 0x2, 16 sets
     * 0x4, 2 sets 0x8, 3 sets 0x10 and 17 sets 0x20. Unknown ids return false. No bit exists for
     * the order or the address status, so those texts refresh only on fieldId 0, setVm or
     * invalidateAll.
     */
    public final boolean onChangeVm(com.quavora.artisan.ui.vm.ModifyOrderTagVM Vm, int fieldId) {
        // whole vm
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.needServing
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vm.notNeedServing
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.addressCorrect
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vm.addressNotCorrect
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // vm.note
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit, and the next pass picks it up instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmNeedServingViewVISIBLEViewGONE = 0;
        int vmNotNeedServingViewVISIBLEViewGONE = 0;
        int vmAddressNotCorrectViewVISIBLEViewGONE = 0;
        int vmAddressCorrectViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNeedServing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNotNeedServing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAddressCorrect = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAddressNotCorrect = false;
        boolean vmAddressCorrectJavaLangObjectNull = false;
        java.lang.Boolean vmNeedServing = null;
        java.lang.Boolean vmNotNeedServing = null;
        java.lang.Boolean vmAddressCorrect = null;
        java.lang.Boolean vmAddressNotCorrect = null;
        java.lang.String vmAddressStatus = null;
        java.lang.String vmNote = null;
        java.lang.CharSequence vmOrderFullAddress = null;
        com.quavora.artisan.response.vo.Order vmOrder = null;
        com.quavora.artisan.ui.vm.ModifyOrderTagVM vm = mVm;

        // 0x7f covers flags 0–6, and the reads below happen only when one of them is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The 0x41 mask means the address and status are read only for a new vm or a full
            // invalidation.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (vm != null) {
                        // read vm.order
                        vmOrder = vm.mOrder;
                        // read vm.addressStatus
                        vmAddressStatus = vm.getAddressStatus();
                    }


                    // read vm.order != null ? vm.order.getFullAddress() : null
                    vmOrderFullAddress = ((vmOrder != null) ? (vmOrder.getFullAddress()) : (null));
            }

            // safeUnbox turns a null Boolean into false, so a missing addressNotCorrect leaves
            // mboundView6 unchecked and mboundView7 GONE.
            if ((dirtyFlags & 0x51L) != 0) {

                    // read vm.addressNotCorrect
                    vmAddressNotCorrect = vm != null ? vm.getAddressNotCorrect() : null;

                    // read ViewDataBinding.safeUnbox(vm.addressNotCorrect)
                    androidxDatabindingViewDataBindingSafeUnboxVmAddressNotCorrect = androidx.databinding.ViewDataBinding.safeUnbox(vmAddressNotCorrect);
                if((dirtyFlags & 0x51L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmAddressNotCorrect) {
                            // Records the chosen branch in the local copy (0x400 for true, 0x200
                            // for false, per the flag mapping). The shared mDirtyFlags is left
                            // untouched.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.addressNotCorrect) ? View.VISIBLE : View.GONE
                    vmAddressNotCorrectViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmAddressNotCorrect) ? (View.VISIBLE) : (View.GONE));
            }

            // true shows mboundView9 and mboundView11 and checks mboundView2. false or null hides
            // both views and unchecks the button.
            if ((dirtyFlags & 0x45L) != 0) {

                    // read vm.notNeedServing
                    vmNotNeedServing = vm != null ? vm.getNotNeedServing() : null;

                    // read ViewDataBinding.safeUnbox(vm.notNeedServing)
                    androidxDatabindingViewDataBindingSafeUnboxVmNotNeedServing = androidx.databinding.ViewDataBinding.safeUnbox(vmNotNeedServing);
                if((dirtyFlags & 0x45L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmNotNeedServing) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.notNeedServing) ? View.VISIBLE : View.GONE
                    vmNotNeedServingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmNotNeedServing) ? (View.VISIBLE) : (View.GONE));
            }

            // addressCorrect is used in two ways: safeUnbox gives the checked state of
            // mboundView5, and a separate null test feeds the visibility of mboundView8 below.
            if ((dirtyFlags & 0x49L) != 0) {

                    // read vm.addressCorrect
                    vmAddressCorrect = vm != null ? vm.getAddressCorrect() : null;

                    // read ViewDataBinding.safeUnbox(vm.addressCorrect)
                    androidxDatabindingViewDataBindingSafeUnboxVmAddressCorrect = androidx.databinding.ViewDataBinding.safeUnbox(vmAddressCorrect);


                    // read vm.addressCorrect == null
                    vmAddressCorrectJavaLangObjectNull = (vmAddressCorrect) == (null);
                if((dirtyFlags & 0x49L) != 0) {
                    if(vmAddressCorrectJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }


            // For example, when needServing becomes true, onChangeVm sets 0x2 and this 0x43 test
            // passes. confirmBtn and mboundView3 then become VISIBLE and mboundView1 becomes
            // checked.
            if ((dirtyFlags & 0x43L) != 0) {

                    // read vm.needServing
                    vmNeedServing = vm != null ? vm.getNeedServing() : null;

                    // read ViewDataBinding.safeUnbox(vm.needServing)
                    androidxDatabindingViewDataBindingSafeUnboxVmNeedServing = androidx.databinding.ViewDataBinding.safeUnbox(vmNeedServing);
                if((dirtyFlags & 0x43L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmNeedServing) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.needServing) ? View.VISIBLE : View.GONE
                    vmNeedServingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmNeedServing) ? (View.VISIBLE) : (View.GONE));
            }

            // Bit 0x20 or a new vm refreshes the note. With no vm the text becomes null.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.note
                        vmNote = vm.getNote();
                    }
            }
        }

        // Here null counts as true, unlike for the checked state. null gives GONE for mboundView8
        // while mboundView5 stays unchecked, false gives VISIBLE, and true gives GONE.
        // vmAddressCorrect is unboxed only when it is non-null.
        if ((dirtyFlags & 0x49L) != 0) {

                // read vm.addressCorrect == null ? true : vm.addressCorrect
                boolean vmAddressCorrectJavaLangObjectNullBooleanTrueVmAddressCorrect = ((vmAddressCorrectJavaLangObjectNull) ? (true) : (vmAddressCorrect));
            if((dirtyFlags & 0x49L) != 0) {
                if(vmAddressCorrectJavaLangObjectNullBooleanTrueVmAddressCorrect) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (vm.addressCorrect == null ? true : vm.addressCorrect) ? View.GONE : View.VISIBLE
                vmAddressCorrectViewGONEViewVISIBLE = ((vmAddressCorrectJavaLangObjectNullBooleanTrueVmAddressCorrect) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            // One value drives both confirmBtn and mboundView3.
            this.confirmBtn.setVisibility(vmNeedServingViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmNeedServing);
            this.mboundView3.setVisibility(vmNeedServingViewVISIBLEViewGONE);
        }
        // The listeners are attached only when 0x40 is set, which happens in the constructor or
        // invalidateAll, not on every pass.
        if ((dirtyFlags & 0x40L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, mboundView1androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, mboundView2androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, mboundView5androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The text is set on a new vm or a note change (0x61).
            TextViewBindingAdapter.setText(this.mboundView10, vmNote);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView11.setVisibility(vmNotNeedServingViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmNotNeedServing);
            this.mboundView9.setVisibility(vmNotNeedServingViewVISIBLEViewGONE);
        }
        // mboundView7's text is refreshed here, but its visibility changes further down on the
        // addressNotCorrect trigger, so the two can update in different passes.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmOrderFullAddress);
            TextViewBindingAdapter.setText(this.mboundView7, vmAddressStatus);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Checked state and mboundView8's visibility both come from the same addressCorrect
            // read.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmAddressCorrect);
            this.mboundView8.setVisibility(vmAddressCorrectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxVmAddressNotCorrect);
            this.mboundView7.setVisibility(vmAddressNotCorrectViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.needServing
        flag 2 (0x4L): vm.notNeedServing
        flag 3 (0x8L): vm.addressCorrect
        flag 4 (0x10L): vm.addressNotCorrect
        flag 5 (0x20L): vm.note
        flag 6 (0x40L): null
        flag 7/8 (0x80L/0x100L): (vm.addressCorrect == null ? true : vm.addressCorrect) ? View.GONE : View.VISIBLE
        flag 9/10 (0x200L/0x400L): vm.addressNotCorrect ? View.VISIBLE : View.GONE
        flag 11/12 (0x800L/0x1000L): vm.needServing ? View.VISIBLE : View.GONE
        flag 13/14 (0x2000L/0x4000L): vm.notNeedServing ? View.VISIBLE : View.GONE
        flag 15/16 (0x8000L/0x10000L): vm.addressCorrect == null
    flag mapping end*/
}

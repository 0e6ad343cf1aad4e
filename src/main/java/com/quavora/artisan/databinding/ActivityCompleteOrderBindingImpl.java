/*
 * Keeps the views of an order-completion screen in step with a CompleteOrderVm view model, in both
 * directions. setVm and the three ObservableBoolean change callbacks only set bits in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears those bits, reads only the vm
 * values the bits cover, and pushes them into visibility, text, checked state and picture
 * settings. Four checked-state listeners carry the other direction: they copy what the user ticks
 * on installSuccess, installFailure, mboundView29 and mboundView30 back into canInstall,
 * canNotInstall and networkBindSuccess, which in turn mark the matching bits dirty again.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.quavora.artisan.BR;
import com.quavora.artisan.R;

/**
 * Owns the view references found in the inflated layout plus the direct-child views held in the
 * mboundView fields, and reads the vm field set through setVm on each binding pass.
 */
public class ActivityCompleteOrderBindingImpl extends ActivityCompleteOrderBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets nothing to resolve
     * for includes.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an Android view id to the slot in the bindings array where mapBindings stores that
     * view; slots 51 to 106 are filled this way, above the slots 0 to 50 used by the views the
     * layout tags for binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs one id with one slot, and the constructor casts bindings[slot] to the
        // view type expected there; for example the view with id dealPwd lands in slot 80 and is
        // passed on as a SinglePicView, so a slot moved here must be moved in the super call too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.certCb, 51);
        sViewsWithIds.put(R.id.cmei, 52);
        sViewsWithIds.put(R.id.customerPartsRg, 53);
        sViewsWithIds.put(R.id.installMode, 54);
        sViewsWithIds.put(R.id.customer_name2, 55);
        sViewsWithIds.put(R.id.acceptApply, 56);
        sViewsWithIds.put(R.id.orderReason, 57);
        sViewsWithIds.put(R.id.orderOption, 58);
        sViewsWithIds.put(R.id.orderReasonRg, 59);
        sViewsWithIds.put(R.id.reasonRb1, 60);
        sViewsWithIds.put(R.id.reasonRb2, 61);
        sViewsWithIds.put(R.id.reasonRb3, 62);
        sViewsWithIds.put(R.id.orderOptionRg, 63);
        sViewsWithIds.put(R.id.optionRb1, 64);
        sViewsWithIds.put(R.id.optionRb2, 65);
        sViewsWithIds.put(R.id.optionRb3, 66);
        sViewsWithIds.put(R.id.payMode, 67);
        sViewsWithIds.put(R.id.chargeCb, 68);
        sViewsWithIds.put(R.id.xwqcm, 69);
        sViewsWithIds.put(R.id.chargePayment, 70);
        sViewsWithIds.put(R.id.customer_name22, 71);
        sViewsWithIds.put(R.id.actualAmount, 72);
        sViewsWithIds.put(R.id.customer_name3, 73);
        sViewsWithIds.put(R.id.agent_charge_pay_success, 74);
        sViewsWithIds.put(R.id.agent_charge_pay_failure, 75);
        sViewsWithIds.put(R.id.receivableAmount, 76);
        sViewsWithIds.put(R.id.debtRelief, 77);
        sViewsWithIds.put(R.id.dealPwdContainer, 78);
        sViewsWithIds.put(R.id.dealPwdHint, 79);
        sViewsWithIds.put(R.id.dealPwd, 80);
        sViewsWithIds.put(R.id.delayPayment, 81);
        sViewsWithIds.put(R.id.delayJld, 82);
        sViewsWithIds.put(R.id.handwrittenFailSignature, 83);
        sViewsWithIds.put(R.id.customer_name_pic3, 84);
        sViewsWithIds.put(R.id.addFitting, 85);
        sViewsWithIds.put(R.id.block1, 86);
        sViewsWithIds.put(R.id.block2, 87);
        sViewsWithIds.put(R.id.customer_name8, 88);
        sViewsWithIds.put(R.id.customer_name7, 89);
        sViewsWithIds.put(R.id.mSendBackPartsContainer, 90);
        sViewsWithIds.put(R.id.elecSign, 91);
        sViewsWithIds.put(R.id.faceDetection, 92);
        sViewsWithIds.put(R.id.faultScanCode, 93);
        sViewsWithIds.put(R.id.faultEvidence, 94);
        sViewsWithIds.put(R.id.certSelector, 95);
        sViewsWithIds.put(R.id.tvEvidence, 96);
        sViewsWithIds.put(R.id.sendSnSmsBtn, 97);
        sViewsWithIds.put(R.id.checkPraisePicBtn, 98);
        sViewsWithIds.put(R.id.handWriteSignCodePrompt, 99);
        sViewsWithIds.put(R.id.handWriteSignCode, 100);
        sViewsWithIds.put(R.id.tvInputHint, 101);
        sViewsWithIds.put(R.id.payMethodFailPrompt, 102);
        sViewsWithIds.put(R.id.delayPayLimit, 103);
        sViewsWithIds.put(R.id.logistics, 104);
        sViewsWithIds.put(R.id.logisticsNo, 105);
        sViewsWithIds.put(R.id.confirmDelayPayLimit, 106);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The mboundView fields hold bound views that have no id of their own, each taken from the
     * bindings slot named by its suffix, so mboundView29 is bindings[29]; they are assigned once
     * in the constructor and never change.
     */
    @NonNull
    public final android.widget.GridLayout mboundView12;
    @NonNull
    public final android.widget.GridLayout mboundView17;
    /**
     * mboundView29 and mboundView30 act as a pair for networkBindSuccess: 29 shows the value as it
     * is and 30 shows its negation, both in executeBindings and in their listeners.
     */
    @NonNull
    public final android.widget.RadioButton mboundView29;
    @NonNull
    public final android.widget.RadioButton mboundView30;
    @NonNull
    public final android.widget.LinearLayout mboundView37;
    @NonNull
    public final android.widget.TextView mboundView38;
    @NonNull
    public final android.widget.LinearLayout mboundView40;
    @NonNull
    public final android.widget.TextView mboundView41;
    @NonNull
    public final android.widget.TextView mboundView44;
    @NonNull
    public final android.widget.TextView mboundView46;
    @NonNull
    public final android.widget.TextView mboundView47;
    @NonNull
    public final android.widget.TextView mboundView48;
    @NonNull
    public final android.widget.TextView mboundView50;
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    public InverseBindingListener installFailureandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when installFailure's checked state changes, whether from a tap or from setChecked
        // in executeBindings, and copies the new state into vm.canNotInstall.
        @Override
        public void onChange() {
            // Inverse of vm.canNotInstall.get()
            //         is vm.canNotInstall.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ActivityCompleteOrderBindingImpl.this.installFailure.isChecked();
            // localize variables for thread safety
            // vm
            com.quavora.artisan.ui.vm.CompleteOrderVm vm = mVm;
            // vm.canNotInstall != null
            boolean vmCanNotInstallJavaLangObjectNull = false;
            // vm.canNotInstall
            androidx.databinding.ObservableBoolean vmCanNotInstall = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // The vm is copied to a local first so a concurrent setVm cannot swap it between the
            // null check and the use; with no vm or no canNotInstall field, the tap is simply not
            // stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCanNotInstall = vm.canNotInstall;

                vmCanNotInstallJavaLangObjectNull = (vmCanNotInstall) != (null);
                if (vmCanNotInstallJavaLangObjectNull) {




                    // Setting the ObservableBoolean notifies its listeners, which reaches
                    // onFieldChange with local field 0, sets bit 0x1 and schedules a pass that
                    // refreshes installFailure and interruptFragment.
                    vmCanNotInstall.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener installSuccessandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when installSuccess's checked state changes and copies it into vm.canInstall,
        // following the same null checks as the installFailure listener.
        @Override
        public void onChange() {
            // Inverse of vm.canInstall.get()
            //         is vm.canInstall.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ActivityCompleteOrderBindingImpl.this.installSuccess.isChecked();
            // localize variables for thread safety
            // vm
            com.quavora.artisan.ui.vm.CompleteOrderVm vm = mVm;
            // vm.canInstall != null
            boolean vmCanInstallJavaLangObjectNull = false;
            // vm.canInstall
            androidx.databinding.ObservableBoolean vmCanInstall = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCanInstall = vm.canInstall;

                vmCanInstallJavaLangObjectNull = (vmCanInstall) != (null);
                if (vmCanInstallJavaLangObjectNull) {




                    // A changed value marks bit 0x2 through onFieldChange, so the next pass
                    // refreshes canInstallContainer and installSuccess.
                    vmCanInstall.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener mboundView29androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView29's checked state straight into vm.networkBindSuccess.
        @Override
        public void onChange() {
            // Inverse of vm.networkBindSuccess.get()
            //         is vm.networkBindSuccess.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ActivityCompleteOrderBindingImpl.this.mboundView29.isChecked();
            // localize variables for thread safety
            // vm
            com.quavora.artisan.ui.vm.CompleteOrderVm vm = mVm;
            // vm.networkBindSuccess
            androidx.databinding.ObservableBoolean vmNetworkBindSuccess = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.networkBindSuccess != null
            boolean vmNetworkBindSuccessJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNetworkBindSuccess = vm.networkBindSuccess;

                vmNetworkBindSuccessJavaLangObjectNull = (vmNetworkBindSuccess) != (null);
                if (vmNetworkBindSuccessJavaLangObjectNull) {




                    // The resulting notification sets bit 0x4, and the next pass re-applies the
                    // value to both radio buttons and both network-bind containers.
                    vmNetworkBindSuccess.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener mboundView30androidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the inverse of mboundView30's checked state, since that button shows the negated
        // value: checking it stores false, unchecking it stores true.
        @Override
        public void onChange() {
            // Inverse of !vm.networkBindSuccess.get()
            //         is vm.networkBindSuccess.set(!callbackArg_0)
            boolean callbackArg_0 = ActivityCompleteOrderBindingImpl.this.mboundView30.isChecked();
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.quavora.artisan.ui.vm.CompleteOrderVm vm = mVm;
            // vm.networkBindSuccess != null
            boolean vmNetworkBindSuccessJavaLangObjectNull = false;
            // vm.networkBindSuccess
            androidx.databinding.ObservableBoolean vmNetworkBindSuccess = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNetworkBindSuccess = vm.networkBindSuccess;

                vmNetworkBindSuccessJavaLangObjectNull = (vmNetworkBindSuccess) != (null);
                if (vmNetworkBindSuccessJavaLangObjectNull) {


                    // If vm or its networkBindSuccess field is null the state is dropped and
                    // nothing is scheduled.
                    vmNetworkBindSuccess.set(!callbackArg_0);
                }
            }
        }
    };
    // Combined Long value
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root's view tree and returns an array of 107
     * slots, filling them from the layout's binding tags and from sViewsWithIds.
     */
    public ActivityCompleteOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so that all field assignment happens in one constructor that works from the
        // filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds));
    }
    public ActivityCompleteOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable slots to keep, matching the registrations
        // 0 to 2 made in executeBindings; each following argument is one bindings slot cast to the
        // view type the base class stores for it.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[103]
            , (android.widget.Button) bindings[85]
            , (android.widget.TextView) bindings[79]
            , (com.quavora.common.view.SinglePicView) bindings[80]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.EditText) bindings[81]
            , (android.widget.RadioButton) bindings[75]
            , (android.widget.RadioGroup) bindings[73]
            , (android.widget.RadioButton) bindings[74]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.LinearLayout) bindings[76]
            , (com.quavora.common.view.SinglePicView) bindings[77]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[91]
            , (com.quavora.common.view.SinglePicView) bindings[27]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.EditText) bindings[96]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[105]
            , (android.widget.TextView) bindings[51]
            , (android.widget.Button) bindings[106]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.TextView) bindings[39]
            , (com.quavora.common.view.SinglePicView) bindings[60]
            , (com.quavora.common.view.SinglePicView) bindings[61]
            , (com.quavora.common.view.SinglePicView) bindings[62]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[102]
            , (com.quavora.artisan.ui.view.RadioInputView) bindings[35]
            , (android.widget.TextView) bindings[67]
            , (android.widget.CheckBox) bindings[94]
            , (android.widget.LinearLayout) bindings[68]
            , (com.quavora.common.widget.SelectPicView) bindings[69]
            , (com.quavora.common.view.AliPlayerView) bindings[70]
            , (android.widget.RadioButton) bindings[5]
            , (com.quavora.artisan.ui.view.RadioInputView) bindings[34]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[64]
            , (com.quavora.common.view.SinglePicView) bindings[66]
            , (android.widget.EditText) bindings[65]
            , (android.widget.RadioGroup) bindings[59]
            , (android.widget.EditText) bindings[63]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RadioGroup) bindings[53]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[82]
            , (com.quavora.common.view.SinglePicView) bindings[13]
            , (com.quavora.common.view.SinglePicView) bindings[21]
            , (com.quavora.common.view.SinglePicView) bindings[24]
            , (com.quavora.common.view.SinglePicView) bindings[14]
            , (com.quavora.common.view.SinglePicView) bindings[15]
            , (com.quavora.common.view.SinglePicView) bindings[16]
            , (com.quavora.common.view.SinglePicView) bindings[22]
            , (com.quavora.common.view.SinglePicView) bindings[23]
            , (com.quavora.common.view.SinglePicView) bindings[18]
            , (com.quavora.common.view.SinglePicView) bindings[19]
            , (com.quavora.common.view.SinglePicView) bindings[20]
            , (com.quavora.common.view.SinglePicView) bindings[25]
            , (android.widget.GridLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.GridLayout) bindings[45]
            , (com.quavora.common.view.SinglePicView) bindings[92]
            , (android.widget.ImageView) bindings[98]
            , (com.quavora.common.view.SettingItemView) bindings[36]
            , (com.quavora.common.view.SinglePicView) bindings[26]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[89]
            , (android.widget.Button) bindings[90]
            , (android.widget.Button) bindings[97]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[71]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[88]
            , (android.widget.TextView) bindings[104]
            , (android.widget.LinearLayout) bindings[87]
            );
        // Clears the tags mapBindings used to locate each bound view, so the views carry no
        // binding tag once their references are stored.
        this.acceptContainer.setTag(null);
        this.acceptContentContainer.setTag(null);
        this.artisanSignCodePic.setTag(null);
        this.canInstallContainer.setTag(null);
        this.counterVaneApply.setTag(null);
        this.customerPartsContainer.setTag(null);
        this.faultRiv.setTag(null);
        this.installFailure.setTag(null);
        this.installMethod.setTag(null);
        this.installSuccess.setTag(null);
        this.interruptFragment.setTag(null);
        // Views without a field in the base class are taken here from their slots; a cast fails at
        // once if the layout puts a different view type in that slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.GridLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.GridLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView29 = (android.widget.RadioButton) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.RadioButton) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.networkBindContainer.setTag(null);
        this.networkBindFailContainer.setTag(null);
        this.networkBindSuccessContainer.setTag(null);
        this.normalMerchantPictureContainer.setTag(null);
        this.noteContainer.setTag(null);
        this.orderInterruptSelector.setTag(null);
        this.orderProcessContainer.setTag(null);
        this.pic1.setTag(null);
        this.pic10.setTag(null);
        this.pic11.setTag(null);
        this.pic2.setTag(null);
        this.pic3.setTag(null);
        this.pic4.setTag(null);
        this.pic5.setTag(null);
        this.pic6.setTag(null);
        this.pic7.setTag(null);
        this.pic8.setTag(null);
        this.pic9.setTag(null);
        this.picProductPraise.setTag(null);
        this.praiseAwardApplyContainer.setTag(null);
        this.processMethod.setTag(null);
        this.productCMEICodePic.setTag(null);
        this.sendBackContainer.setTag(null);
        this.specialMerchantPictureContainer.setTag(null);
        this.specialMerchantPictureContainer2.setTag(null);
        // Marks the root view as belonging to this binding so it can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the initial mDirtyFlags of -1 with the full-refresh bit and schedules the first
        // pass, which also attaches the four checked listeners.
        invalidateAll();
    }

    /**
     * Forces a full refresh: bit 0x10 passes every mask that executeBindings tests, since 0x1f,
     * 0x18, 0x19, 0x1a, 0x1c and 0x10 all contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because the full-refresh bit already covers every other
                // bit.
                mDirtyFlags = 0x10L;
        }
        // Only schedules a pass; views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * True while any change is waiting for executeBindings, which clears mDirtyFlags to 0 when it
     * starts a pass.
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
     * 24 is the only variable id this binding accepts, the same id setVm announces; any other id
     * leaves the binding unchanged and returns false so the caller knows it was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.vm.CompleteOrderVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, including null, then marks bit 0x8, which passes every mask in
     * executeBindings so that all vm-derived views and all three observable registrations are
     * refreshed.
     */
    @Override
    public void setVm(@Nullable com.quavora.artisan.ui.vm.CompleteOrderVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The lock pairs with the one in executeBindings so a bit set here is either seen by
            // the pass in progress or left for the next one.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 24 changed, before the rebind is
        // requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot 0, 1 or 2 changes; the slot decides which
     * handler runs and which dirty bit it sets, and returning false for an unknown slot means
     * nothing was marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanNotInstall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCanInstall((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmNetworkBindSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean reports every change with the whole-object id BR._all, so only that id
     * marks bit 0x1; a true return tells the caller a rebind is needed.
     */
    public final boolean onChangeVmCanNotInstall(androidx.databinding.ObservableBoolean VmCanNotInstall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for canNotInstall, marking bit 0x2 for a change in vm.canInstall.
     */
    public final boolean onChangeVmCanInstall(androidx.databinding.ObservableBoolean VmCanInstall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 for a change in vm.networkBindSuccess.
     */
    public final boolean onChangeVmNetworkBindSuccess(androidx.databinding.ObservableBoolean VmNetworkBindSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; it reads from the vm only what the dirty bits cover
     * and then writes only the views tied to those bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means any change marked after this point
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null vm every value below keeps its default of false or null, so for example
        // every VISIBLE-if-true view goes GONE, counterVaneApply goes GONE, and
        // networkBindFailContainer shows while mboundView30 is checked.
        com.quavora.artisan.ui.vm.CompleteOrderVm vm = mVm;
        boolean vmShowProductPraise = false;
        int vmShowProductPraiseVisibleGone = 0;
        java.lang.String vmNorPicTitle1 = null;
        java.lang.String vmNorPicTitle2 = null;
        java.lang.String vmNorPicTitle3 = null;
        java.lang.String vmNorPicTitle4 = null;
        java.lang.String vmNorPicTitle5 = null;
        boolean vmIsShowTrouplePic = false;
        int vmIsShowTrouplePicVisibleGone = 0;
        boolean vmIsMiInstall = false;
        int vmIsMiInstallVisibleGone = 0;
        boolean vmIsSendBackPartOrder = false;
        int vmIsSendBackPartOrderVisibleGone = 0;
        boolean vmShowFaultRiv = false;
        int vmShowFaultRivVisibleGone = 0;
        boolean vmIsLvMiInstall = false;
        int vmIsLvMiInstallVisibleGone = 0;
        boolean vmShowServicePaper = false;
        int vmShowServicePaperVisibleGone = 0;
        boolean vmShowArtisanSignCode = false;
        int vmShowArtisanSignCodeVisibleGone = 0;
        boolean vmHasSendBckPart = false;
        int vmHasSendBckPartVisibleGone = 0;
        java.lang.String vmShowMaintainHint = null;
        boolean vmShowProductCMEICode = false;
        int vmShowProductCMEICodeVisibleGone = 0;
        java.lang.String vmServicePic = null;
        boolean vmIsShowNorPic = false;
        int vmIsShowNorPicVisibleGone = 0;
        java.lang.String vmShowCompletedTextTrue = null;
        java.lang.String vmShowCompletedTextFalse = null;
        java.lang.CharSequence vmNoteText = null;
        boolean vmIsYunMi = false;
        java.lang.String vmNorPicTitlePicImg = null;
        boolean vmShowProcessMethod = false;
        int vmShowProcessMethodVisibleGone = 0;
        com.quavora.artisan.response.vo.Order vmOrder = null;
        java.lang.String vmAppConnectionPic = null;
        java.lang.CharSequence vmOrderSendBackPlatformWithoutStatus = null;
        android.text.SpannableStringBuilder vmOrderAwardTotalAmountStr = null;
        java.lang.String vmOrderVaneBtnText = null;
        java.lang.String vmOrderAwardConfigAmountStr = null;
        java.lang.String vmOrderBatteryAmountStr = null;
        boolean vmOrderShowAgentChargeAmountContainer = false;
        int vmOrderShowAgentChargeAmountContainerVisibleGone = 0;
        java.lang.String vmOrderAgentChargeAmountText = null;
        java.lang.String vmOrderVanePrompt = null;
        boolean vmOrderPraiseAwardOrder = false;
        int vmOrderPraiseAwardOrderVisibleGone = 0;
        boolean vmOrderShowVaneContainer = false;
        int vmOrderShowVaneContainerVisibleGone = 0;
        boolean vmOrderVaneBtnTextIsNull = false;
        int vmOrderVaneBtnTextIsNullGoneVisible = 0;
        androidx.databinding.ObservableBoolean vmCanNotInstall = null;
        boolean vmCanNotInstallGet = false;
        int vmCanNotInstallGetVisibleGone = 0;
        androidx.databinding.ObservableBoolean vmCanInstall = null;
        boolean vmCanInstallGet = false;
        int vmCanInstallGetVisibleGone = 0;
        androidx.databinding.ObservableBoolean vmNetworkBindSuccess = null;
        boolean vmNetworkBindSuccessGet = false;
        boolean notVmNetworkBindSuccessGet = false;
        int vmNetworkBindSuccessGetGoneVisible = 0;
        int vmNetworkBindSuccessGetVisibleGone = 0;

        // 0x1f is the union of all five bits; if none is set, nothing is read and the view updates
        // below are all skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Bits 0x8 and 0x10 mean the vm was replaced or everything was invalidated, so
                // every non-observable vm value is read again.
                if ((dirtyFlags & 0x18L) != 0) {

                    // These are plain method and field reads with no change tracking, so they
                    // refresh only when setVm or invalidateAll is called, not when the vm's own
                    // data changes.
                    if (vm != null) {
                        // read vm.showProductPraise()
                        vmShowProductPraise = vm.showProductPraise();
                        // read vm.getNorPicTitle(4)
                        vmNorPicTitle4 = vm.getNorPicTitle(4);
                        // read vm.isShowTrouplePic()
                        vmIsShowTrouplePic = vm.isShowTrouplePic();
                        // read vm.isMiInstall()
                        vmIsMiInstall = vm.isMiInstall();
                        // read vm.isSendBackPartOrder()
                        vmIsSendBackPartOrder = vm.isSendBackPartOrder();
                        // read vm.showFaultRiv()
                        vmShowFaultRiv = vm.showFaultRiv();
                        // read vm.isLvMiInstall()
                        vmIsLvMiInstall = vm.isLvMiInstall();
                        // read vm.showServicePaper()
                        vmShowServicePaper = vm.showServicePaper();
                        // read vm.getNorPicTitle(2)
                        vmNorPicTitle2 = vm.getNorPicTitle(2);
                        // read vm.showArtisanSignCode()
                        vmShowArtisanSignCode = vm.showArtisanSignCode();
                        // read vm.hasSendBckPart()
                        vmHasSendBckPart = vm.hasSendBckPart();
                        // read vm.showMaintainHint()
                        vmShowMaintainHint = vm.showMaintainHint();
                        // read vm.getNorPicTitle(5)
                        vmNorPicTitle5 = vm.getNorPicTitle(5);
                        // read vm.showProductCMEICode()
                        vmShowProductCMEICode = vm.showProductCMEICode();
                        // read vm.servicePic()
                        vmServicePic = vm.servicePic();
                        // read vm.isShowNorPic()
                        vmIsShowNorPic = vm.isShowNorPic();
                        // read vm.showCompletedText(true)
                        vmShowCompletedTextTrue = vm.showCompletedText(true);
                        // read vm.getNoteText()
                        vmNoteText = vm.getNoteText();
                        // read vm.isYunMi()
                        vmIsYunMi = vm.isYunMi();
                        // read vm.getNorPicTitlePicImg()
                        vmNorPicTitlePicImg = vm.getNorPicTitlePicImg();
                        // read vm.getNorPicTitle(1)
                        vmNorPicTitle1 = vm.getNorPicTitle(1);
                        // read vm.showProcessMethod()
                        vmShowProcessMethod = vm.showProcessMethod();
                        // read vm.order
                        vmOrder = vm.order;
                        // read vm.showCompletedText(false)
                        vmShowCompletedTextFalse = vm.showCompletedText(false);
                        // read vm.getNorPicTitle(3)
                        vmNorPicTitle3 = vm.getNorPicTitle(3);
                        // read vm.appConnectionPic()
                        vmAppConnectionPic = vm.appConnectionPic();
                    }
                    // Each boolean read above also sets one of two higher bits in the local
                    // dirtyFlags copy, one for true and one for false; they only affect this copy,
                    // since mDirtyFlags was already cleared.
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmShowProductPraise) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmIsShowTrouplePic) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmIsMiInstall) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmIsSendBackPartOrder) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmShowFaultRiv) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmIsLvMiInstall) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmShowServicePaper) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmShowArtisanSignCode) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmHasSendBckPart) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmShowProductCMEICode) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmIsShowNorPic) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (vmShowProcessMethod) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read vm.showProductPraise() ? View.VISIBLE : View.GONE
                    vmShowProductPraiseVisibleGone = ((vmShowProductPraise) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isShowTrouplePic() ? View.VISIBLE : View.GONE
                    vmIsShowTrouplePicVisibleGone = ((vmIsShowTrouplePic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isMiInstall() ? View.VISIBLE : View.GONE
                    vmIsMiInstallVisibleGone = ((vmIsMiInstall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isSendBackPartOrder() ? View.VISIBLE : View.GONE
                    vmIsSendBackPartOrderVisibleGone = ((vmIsSendBackPartOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showFaultRiv() ? View.VISIBLE : View.GONE
                    vmShowFaultRivVisibleGone = ((vmShowFaultRiv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isLvMiInstall() ? View.VISIBLE : View.GONE
                    vmIsLvMiInstallVisibleGone = ((vmIsLvMiInstall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showServicePaper() ? View.VISIBLE : View.GONE
                    vmShowServicePaperVisibleGone = ((vmShowServicePaper) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showArtisanSignCode() ? View.VISIBLE : View.GONE
                    vmShowArtisanSignCodeVisibleGone = ((vmShowArtisanSignCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.hasSendBckPart() ? View.VISIBLE : View.GONE
                    vmHasSendBckPartVisibleGone = ((vmHasSendBckPart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showProductCMEICode() ? View.VISIBLE : View.GONE
                    vmShowProductCMEICodeVisibleGone = ((vmShowProductCMEICode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isShowNorPic() ? View.VISIBLE : View.GONE
                    vmIsShowNorPicVisibleGone = ((vmIsShowNorPic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.showProcessMethod() ? View.VISIBLE : View.GONE
                    vmShowProcessMethodVisibleGone = ((vmShowProcessMethod) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // Order-based values stay at their defaults when vm.order is null, which hides
                    // the vane container, agent charge container, praise award container and
                    // counterVaneApply.
                    if (vmOrder != null) {
                        // read vm.order.getSendBackPlatformWithoutStatus()
                        vmOrderSendBackPlatformWithoutStatus = vmOrder.getSendBackPlatformWithoutStatus();
                        // read vm.order.showAwardTotalAmountStr()
                        vmOrderAwardTotalAmountStr = vmOrder.showAwardTotalAmountStr();
                        // read vm.order.showVaneBtnText()
                        vmOrderVaneBtnText = vmOrder.showVaneBtnText();
                        // read vm.order.showAwardConfigAmountStr()
                        vmOrderAwardConfigAmountStr = vmOrder.showAwardConfigAmountStr();
                        // read vm.order.showBatteryAmountStr()
                        vmOrderBatteryAmountStr = vmOrder.showBatteryAmountStr();
                        // read vm.order.showAgentChargeAmountContainer()
                        vmOrderShowAgentChargeAmountContainer = vmOrder.showAgentChargeAmountContainer();
                        // read vm.order.showAgentChargeAmountText()
                        vmOrderAgentChargeAmountText = vmOrder.showAgentChargeAmountText();
                        // read vm.order.showVanePrompt()
                        vmOrderVanePrompt = vmOrder.showVanePrompt();
                        // read vm.order.praiseAwardOrder
                        vmOrderPraiseAwardOrder = vmOrder.praiseAwardOrder;
                        // read vm.order.showVaneContainer()
                        vmOrderShowVaneContainer = vmOrder.showVaneContainer();
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(vmOrderShowAgentChargeAmountContainer) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(vmOrderPraiseAwardOrder) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(vmOrderShowVaneContainer) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                    // read vm.order.showVaneBtnText() == null
                    vmOrderVaneBtnTextIsNull = (vmOrderVaneBtnText) == (null);
                    // read vm.order.showAgentChargeAmountContainer() ? View.VISIBLE : View.GONE
                    vmOrderShowAgentChargeAmountContainerVisibleGone = ((vmOrderShowAgentChargeAmountContainer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.order.praiseAwardOrder ? View.VISIBLE : View.GONE
                    vmOrderPraiseAwardOrderVisibleGone = ((vmOrderPraiseAwardOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.order.showVaneContainer() ? View.VISIBLE : View.GONE
                    vmOrderShowVaneContainerVisibleGone = ((vmOrderShowVaneContainer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Unlike the other flags this test is inverted: a null vane button text hides
                    // counterVaneApply, and any non-null text, even an empty one, shows it.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(vmOrderVaneBtnTextIsNull) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }


                    // read vm.order.showVaneBtnText() == null ? View.GONE : View.VISIBLE
                    vmOrderVaneBtnTextIsNullGoneVisible = ((vmOrderVaneBtnTextIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // Bit 0x1 (canNotInstall changed) or a vm replacement or full refresh makes this block
            // re-read vm.canNotInstall.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (vm != null) {
                        // read vm.canNotInstall
                        vmCanNotInstall = vm.canNotInstall;
                    }
                    // Registers this binding on the current canNotInstall observable in slot 0,
                    // replacing the one watched before, so a new vm's field reports into
                    // onFieldChange; a null value leaves the slot unwatched.
                    updateRegistration(0, vmCanNotInstall);


                    // A missing observable counts as false, which hides interruptFragment and
                    // unchecks installFailure.
                    if (vmCanNotInstall != null) {
                        // read vm.canNotInstall.get()
                        vmCanNotInstallGet = vmCanNotInstall.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmCanNotInstallGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                // read vmCanNotInstall.get() ? View.VISIBLE : View.GONE
                vmCanNotInstallGetVisibleGone = ((vmCanNotInstallGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x2 or a vm replacement or full refresh re-reads vm.canInstall and re-registers
            // slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (vm != null) {
                        // read vm.canInstall
                        vmCanInstall = vm.canInstall;
                    }
                    // Slot 1 matches case 1 in onFieldChange, so later canInstall changes arrive
                    // there.
                    updateRegistration(1, vmCanInstall);


                    if (vmCanInstall != null) {
                        // read vm.canInstall.get()
                        vmCanInstallGet = vmCanInstall.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmCanInstallGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read vmCanInstall.get() ? View.VISIBLE : View.GONE
                vmCanInstallGetVisibleGone = ((vmCanInstallGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x4 or a vm replacement or full refresh re-reads vm.networkBindSuccess and
            // re-registers slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (vm != null) {
                        // read vm.networkBindSuccess
                        vmNetworkBindSuccess = vm.networkBindSuccess;
                    }
                    updateRegistration(2, vmNetworkBindSuccess);


                    if (vmNetworkBindSuccess != null) {
                        // read vm.networkBindSuccess.get()
                        vmNetworkBindSuccessGet = vmNetworkBindSuccess.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    // One value feeds two opposite outputs, so both of its branch bits are set in
                    // the local copy together.
                    if(vmNetworkBindSuccessGet) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // read vmNetworkBindSuccess.get() ? View.GONE : View.VISIBLE
                vmNetworkBindSuccessGetGoneVisible = ((vmNetworkBindSuccessGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !vmNetworkBindSuccess.get()
                notVmNetworkBindSuccessGet = !vmNetworkBindSuccessGet;
                // read vmNetworkBindSuccess.get() ? View.VISIBLE : View.GONE
                vmNetworkBindSuccessGetVisibleGone = ((vmNetworkBindSuccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {

            // Everything here depends only on plain vm and order reads, so it runs only after
            // setVm or invalidateAll.
            this.artisanSignCodePic.setVisibility(vmShowArtisanSignCodeVisibleGone);
            // A null text is passed on as is and only counterVaneApply's visibility reflects it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterVaneApply, vmOrderVaneBtnText);
            this.counterVaneApply.setVisibility(vmOrderVaneBtnTextIsNullGoneVisible);
            this.faultRiv.setVisibility(vmShowFaultRivVisibleGone);
            // Both install buttons take their label from showCompletedText, false for
            // installFailure and true for installSuccess.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installFailure, vmShowCompletedTextFalse);
            this.installMethod.setVisibility(vmIsLvMiInstallVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installSuccess, vmShowCompletedTextTrue);
            // isShowNorPic governs both the grid mboundView12 and each of pic1 to pic4, so these
            // stay in step.
            this.mboundView12.setVisibility(vmIsShowNorPicVisibleGone);
            // isShowTrouplePic controls mboundView17 together with pic7, pic8, pic9 and pic10.
            this.mboundView17.setVisibility(vmIsShowTrouplePicVisibleGone);
            this.mboundView37.setVisibility(vmOrderShowVaneContainerVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, vmOrderVanePrompt);
            this.mboundView40.setVisibility(vmOrderShowAgentChargeAmountContainerVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, vmOrderAgentChargeAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView44, vmOrderSendBackPlatformWithoutStatus);
            this.mboundView44.setVisibility(vmHasSendBckPartVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView46, vmOrderAwardTotalAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, vmOrderAwardConfigAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, vmOrderBatteryAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView50, vmNoteText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmShowMaintainHint);
            // Each SinglePicView gets its title or image from the vm, and the shared isYunMi flag
            // is passed to most of them.
            this.pic1.setTitle(vmNorPicTitle1);
            this.pic1.setVisibility(vmIsShowNorPicVisibleGone);
            this.pic1.setYunMiPic(vmIsYunMi);
            this.pic10.setVisibility(vmIsShowTrouplePicVisibleGone);
            this.pic10.setYunMiPic(vmIsYunMi);
            this.pic11.setVisibility(vmIsMiInstallVisibleGone);
            this.pic11.setPicImg(vmAppConnectionPic);
            this.pic11.setYunMiPic(vmIsYunMi);
            this.pic2.setTitle(vmNorPicTitle2);
            this.pic2.setVisibility(vmIsShowNorPicVisibleGone);
            this.pic2.setYunMiPic(vmIsYunMi);
            this.pic3.setTitle(vmNorPicTitle3);
            this.pic3.setVisibility(vmIsShowNorPicVisibleGone);
            this.pic3.setYunMiPic(vmIsYunMi);
            this.pic4.setTitle(vmNorPicTitle4);
            this.pic4.setVisibility(vmIsShowNorPicVisibleGone);
            this.pic4.setYunMiPic(vmIsYunMi);
            // pic5 receives an image and title here but no visibility value, so it keeps whatever
            // visibility the layout gave it.
            this.pic5.setPicImg(vmNorPicTitlePicImg);
            this.pic5.setTitle(vmNorPicTitle5);
            this.pic5.setYunMiPic(vmIsYunMi);
            // pic6 and pic11 show pictures the vm supplies as strings: the service paper and the
            // app connection picture.
            this.pic6.setVisibility(vmShowServicePaperVisibleGone);
            this.pic6.setPicImg(vmServicePic);
            this.pic6.setYunMiPic(vmIsYunMi);
            this.pic7.setVisibility(vmIsShowTrouplePicVisibleGone);
            this.pic7.setYunMiPic(vmIsYunMi);
            this.pic8.setVisibility(vmIsShowTrouplePicVisibleGone);
            this.pic8.setYunMiPic(vmIsYunMi);
            this.pic9.setVisibility(vmIsShowTrouplePicVisibleGone);
            this.pic9.setYunMiPic(vmIsYunMi);
            this.picProductPraise.setVisibility(vmShowProductPraiseVisibleGone);
            // picProductPraise takes its yun-mi setting from showProductPraise, the same value
            // that controls its visibility.
            this.picProductPraise.setYunMiPic(vmShowProductPraise);
            // The remaining containers follow single vm or order flags, for example
            // praiseAwardApplyContainer shows only when the order is a praise award order.
            this.praiseAwardApplyContainer.setVisibility(vmOrderPraiseAwardOrderVisibleGone);
            this.processMethod.setVisibility(vmShowProcessMethodVisibleGone);
            this.productCMEICodePic.setVisibility(vmShowProductCMEICodeVisibleGone);
            this.sendBackContainer.setVisibility(vmIsSendBackPartOrderVisibleGone);
        }
        // Runs for a canInstall change, a vm replacement or a full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.canInstallContainer.setVisibility(vmCanInstallGetVisibleGone);
            // setChecked on the adapter changes the button only when its state differs, so the
            // value the listener just stored does not bounce back as another change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.installSuccess, vmCanInstallGet);
        }
        // Runs for a canNotInstall change, a vm replacement or a full refresh.
        if ((dirtyFlags & 0x19L) != 0) {

            // On the first pass this and the installSuccess call run before the listeners are
            // attached below, so the initial state is not written back to the vm.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.installFailure, vmCanNotInstallGet);
            this.interruptFragment.setVisibility(vmCanNotInstallGetVisibleGone);
        }
        // Only the full-refresh bit attaches the listeners, which happens in the constructor's
        // first pass; setVm alone does not re-attach them, and they read mVm at the moment of each
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The null argument means no plain checked-change listener is added beside the
            // inverse-binding one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.installFailure, (null), installFailureandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.installSuccess, (null), installSuccessandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView29, (null), mboundView29androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView30, (null), mboundView30androidCheckedAttrChanged);
        }
        // Runs for a networkBindSuccess change, a vm replacement or a full refresh; these buttons
        // already have listeners by now, but writing back an equal value to an ObservableBoolean
        // sends no further change.
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView29 gets the stored value and mboundView30 its negation, matching how their
            // listeners write back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView29, vmNetworkBindSuccessGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView30, notVmNetworkBindSuccessGet);
            // The two containers always get opposite visibility, so exactly one of them is shown
            // after each pass that reaches this block.
            this.networkBindFailContainer.setVisibility(vmNetworkBindSuccessGetGoneVisible);
            this.networkBindSuccessContainer.setVisibility(vmNetworkBindSuccessGetVisibleGone);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.canNotInstall
        flag 1 (0x2L): vm.canInstall
        flag 2 (0x4L): vm.networkBindSuccess
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    */
}

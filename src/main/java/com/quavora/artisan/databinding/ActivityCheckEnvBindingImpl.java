/*
 * Keeps the check-environment screen's views in step with a CheckEnvVm and writes five
 * radio-button states back into it. setVm registers on the view model, and onFieldChange turns
 * each property notification into a bit in mDirtyFlags. requestRebind later runs executeBindings,
 * which snapshots and clears those bits and recomputes only the view groups whose mask is hit. The
 * ObservableBoolean fields canInstall and canNotInstall get their own listener slots, 0 and 2,
 * beside slot 1 for the view model itself. Checked listeners attached on the first full pass push
 * user taps back through the view model's setters or into those two booleans.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.ui.vm.CheckEnvVm;
import com.quavora.common.view.AddSnView;
import com.quavora.common.view.SinglePicView;

public class ActivityCheckEnvBindingImpl extends ActivityCheckEnvBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 26 to 32 in the 33-entry
        // array that mapBindings fills; slots 0 to 25 come from the binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_env_item, 26);
        sViewsWithIds.put(R.id.order_interrupt_radio_group, 27);
        sViewsWithIds.put(R.id.sn_prompt, 28);
        sViewsWithIds.put(R.id.qr_container, 29);
        sViewsWithIds.put(R.id.pic10, 30);
        sViewsWithIds.put(R.id.check_env_note, 31);
        sViewsWithIds.put(R.id.check_env_submit, 32);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * mboundView4, 5, 11, 12 and 13 are the two-way bound radio buttons; the number in each field
     * name is that view's slot in the bindings array.
     */
    @NonNull
    public final RadioButton mboundView11;
    @NonNull
    public final RadioButton mboundView12;
    @NonNull
    public final RadioButton mboundView13;
    @NonNull
    public final LinearLayout mboundView14;
    @NonNull
    public final LinearLayout mboundView19;
    @NonNull
    public final LinearLayout mboundView25;
    @NonNull
    public final RadioButton mboundView4;
    @NonNull
    public final RadioButton mboundView5;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView9;

    public ActivityCheckEnvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count, one per index from 0 to 32, matching the highest id slot 32 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityCheckEnvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots that onFieldChange handles (0 canInstall, 1 the view
        // model, 2 canNotInstall). Each cast must match the view type at that slot in the layout,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[26]
            , (EditText) bindings[31]
            , (TextView) bindings[1]
            , (Button) bindings[32]
            , (LinearLayout) bindings[2]
            , (RadioGroup) bindings[10]
            , (FrameLayout) bindings[6]
            , (RadioGroup) bindings[27]
            , (LinearLayout) bindings[3]
            , (SinglePicView) bindings[15]
            , (AddSnView) bindings[30]
            , (SinglePicView) bindings[16]
            , (SinglePicView) bindings[23]
            , (SinglePicView) bindings[24]
            , (SinglePicView) bindings[17]
            , (SinglePicView) bindings[18]
            , (SinglePicView) bindings[20]
            , (SinglePicView) bindings[21]
            , (SinglePicView) bindings[22]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[28]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, leaving each tag free for ordinary use.
        this.checkEnvPrompt.setTag(null);
        this.envCheckContainer.setTag(null);
        this.installConditionStatus.setTag(null);
        this.interruptFragment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RadioButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RadioButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.orderInterruptSelector.setTag(null);
        this.pic1.setTag(null);
        this.pic2.setTag(null);
        this.pic3.setTag(null);
        this.pic4.setTag(null);
        this.pic5.setTag(null);
        this.pic6.setTag(null);
        this.pic7.setTag(null);
        this.pic8.setTag(null);
        this.pic9.setTag(null);
        this.snCardContainer.setTag(null);
        // Ties this binding to the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // pass, which fills every view and attaches the checked listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits, which loses nothing because
                // 0x80 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 24 (vm) is accepted. Any other id returns false so the caller knows
        // nothing was set, and an object that is not a CheckEnvVm makes the cast throw.
        boolean variableSet = true;
        // 24: vm
        if (24 == variableId) {
            setVm((CheckEnvVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CheckEnvVm Vm) {
        // Registering under slot 1 moves the property listener from the previous view model to
        // this one, and null simply drops it. Later notifications from the new object then arrive
        // at onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every group mask, so a new view model recomputes every group except
            // the one-time listener setup guarded by 0x80 alone.
            mDirtyFlags |= 0x2L;
        }
        // Announces the vm property itself as changed, then schedules the pass that actually
        // updates the views.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true reports
        // that the change dirtied this binding, so a rebind follows; false ignores it.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanInstall((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((CheckEnvVm) object, fieldId);
            case 2 :
                return onChangeVmCanNotInstall((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmCanInstall(ObservableBoolean VmCanInstall, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, the id data binding uses for a change to
        // all properties, so any value change sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(CheckEnvVm Vm, int fieldId) {
        // Field id 0 from the view model means all of its properties changed, so it gets the same
        // 0x2 bit as setVm. The named ids below each set one bit that reaches only their own
        // group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // unpacking
        else if (fieldId == 23) {
            // For example, a setUnpacking that notifies id 23 sets 0x8. Only mask 0x8a contains
            // that bit, so the next pass refreshes just mboundView11's checked state and pic5's
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // notInstall
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // installed
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showPic3
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id dirties nothing. The values read in the 0x82 group, such as the
        // prompt, change on screen only on id 0, a new view model or invalidateAll.
        return false;
    }
    public final boolean onChangeVmCanNotInstall(ObservableBoolean VmCanNotInstall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A notification that arrives while this
        // pass runs then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when Vm is null: each boolean stays false, so its views are GONE or
        // unchecked, and the null prompt hides the prompt view.
        boolean VmCanInstallGet = false;
        int VmCanInstallGetViewVISIBLEViewGONE = 0;
        CheckEnvVm Vm = mVm;
        boolean VmIsShowPic3 = false;
        int VmIsShowPic3ViewVISIBLEViewGONE = 0;
        boolean VmShowPic1 = false;
        int VmShowPic1ViewVISIBLEViewGONE = 0;
        boolean VmIsShowRisk = false;
        int VmIsShowRiskViewVISIBLEViewGONE = 0;
        boolean VmIsNotInstall = false;
        int VmIsNotInstallViewVISIBLEViewGONE = 0;
        String VmPrompt = null;
        int VmPromptJavaLangObjectNullViewGONEViewVISIBLE = 0;
        String VmRiskPic = null;
        boolean VmCanNotInstallGet = false;
        int VmCanNotInstallGetViewVISIBLEViewGONE = 0;
        boolean VmIsReturnGoods = false;
        int VmIsReturnGoodsViewVISIBLEViewGONE = 0;
        boolean VmIsYunMi = false;
        boolean VmIsShowPowerUpsPic = false;
        int VmIsShowPowerUpsPicViewVISIBLEViewGONE = 0;
        boolean VmIsUnpacking = false;
        int VmIsUnpackingViewVISIBLEViewGONE = 0;
        boolean VmIsInstalled = false;
        int VmIsInstalledViewVISIBLEViewGONE = 0;
        ObservableBoolean VmCanInstall = null;
        ObservableBoolean VmCanNotInstall = null;

        // 0xff covers all eight flag bits from 0x1 to 0x80, so a pass with no bits set touches no
        // view.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 is the showPic3 bit 0x40, the view model bit 0x2 or the full-refresh bit 0x80.
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (Vm != null) {
                            // read Vm.isShowPic3()
                            VmIsShowPic3 = Vm.isShowPic3();
                        }


                if((dirtyFlags & 0xc2L) != 0) {
                    if(VmIsShowPic3) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                VmIsShowPic3ViewVISIBLEViewGONE = VmIsShowPic3 ? View.VISIBLE : View.GONE;
            }
            // This group reads seven values together and has no bit of its own, so only bit 0x2 or
            // 0x80 recomputes them.
            if ((dirtyFlags & 0x82L) != 0) {
                        if (Vm != null) {
                            // read Vm.showPic1()
                            VmShowPic1 = Vm.showPic1();
                            // read Vm.isShowRisk()
                            VmIsShowRisk = Vm.isShowRisk();
                            // read Vm.getPrompt()
                            VmPrompt = Vm.getPrompt();
                            // read Vm.riskPic()
                            VmRiskPic = Vm.riskPic();
                            // read Vm.isReturnGoods()
                            VmIsReturnGoods = Vm.isReturnGoods();
                            // read Vm.isYunMi()
                            VmIsYunMi = Vm.isYunMi();
                            // read Vm.isShowPowerUpsPic()
                            VmIsShowPowerUpsPic = Vm.isShowPowerUpsPic();
                        }


                if((dirtyFlags & 0x82L) != 0) {
                    if(VmShowPic1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                if((dirtyFlags & 0x82L) != 0) {
                    if(VmIsShowRisk) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                if((dirtyFlags & 0x82L) != 0) {
                    if(VmIsReturnGoods) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if((dirtyFlags & 0x82L) != 0) {
                    if(VmIsShowPowerUpsPic) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                VmShowPic1ViewVISIBLEViewGONE = VmShowPic1 ? View.VISIBLE : View.GONE;
                VmIsShowRiskViewVISIBLEViewGONE = VmIsShowRisk ? View.VISIBLE : View.GONE;
                // the prompt view is hidden when there is no prompt
                boolean VmPromptJavaLangObjectNull = (VmPrompt) == (null);
                VmIsReturnGoodsViewVISIBLEViewGONE = VmIsReturnGoods ? View.VISIBLE : View.GONE;
                VmIsShowPowerUpsPicViewVISIBLEViewGONE = VmIsShowPowerUpsPic ? View.VISIBLE : View.GONE;


                if((dirtyFlags & 0x82L) != 0) {
                    if(VmPromptJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Only null gives GONE. An empty string is not null, so a prompt of "" leaves the
                // view visible with no text.
                VmPromptJavaLangObjectNullViewGONEViewVISIBLE = VmPromptJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
            // 0x83 adds bit 0x1, set when the value held by canInstall changes.
            if ((dirtyFlags & 0x83L) != 0) {
                        if (Vm != null) {
                            // read Vm.canInstall
                            VmCanInstall = Vm.canInstall;
                        }
                        // Re-registering on every pass moves slot 0 to the view model's current
                        // canInstall object, so a replaced field object or view model is still
                        // followed. With no view model, null drops the listener.
                        updateRegistration(0, VmCanInstall);


                        // The value is read only after registration, so a change made after this
                        // point still reaches onChangeVmCanInstall.
                        if (VmCanInstall != null) {
                            // read Vm.canInstall.get()
                            VmCanInstallGet = VmCanInstall.get();
                        }
                if((dirtyFlags & 0x83L) != 0) {
                    if(VmCanInstallGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                VmCanInstallGetViewVISIBLEViewGONE = VmCanInstallGet ? View.VISIBLE : View.GONE;
            }
            // 0x92 adds the notInstall bit 0x10, set by property id 15.
            if ((dirtyFlags & 0x92L) != 0) {
                        if (Vm != null) {
                            // read Vm.isNotInstall()
                            VmIsNotInstall = Vm.isNotInstall();
                        }


                if((dirtyFlags & 0x92L) != 0) {
                    if(VmIsNotInstall) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                VmIsNotInstallViewVISIBLEViewGONE = VmIsNotInstall ? View.VISIBLE : View.GONE;
            }
            // 0x86 adds bit 0x4, set when the value held by canNotInstall changes.
            if ((dirtyFlags & 0x86L) != 0) {
                        if (Vm != null) {
                            // read Vm.canNotInstall
                            VmCanNotInstall = Vm.canNotInstall;
                        }
                        // Slot 2 follows canNotInstall the same way slot 0 follows canInstall.
                        updateRegistration(2, VmCanNotInstall);


                        if (VmCanNotInstall != null) {
                            // read Vm.canNotInstall.get()
                            VmCanNotInstallGet = VmCanNotInstall.get();
                        }
                if((dirtyFlags & 0x86L) != 0) {
                    if(VmCanNotInstallGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                VmCanNotInstallGetViewVISIBLEViewGONE = VmCanNotInstallGet ? View.VISIBLE : View.GONE;
            }
            // 0x8a adds the unpacking bit 0x8, set by property id 23.
            if ((dirtyFlags & 0x8aL) != 0) {
                        if (Vm != null) {
                            // read Vm.isUnpacking()
                            VmIsUnpacking = Vm.isUnpacking();
                        }


                if((dirtyFlags & 0x8aL) != 0) {
                    if(VmIsUnpacking) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                VmIsUnpackingViewVISIBLEViewGONE = VmIsUnpacking ? View.VISIBLE : View.GONE;
            }
            // 0xa2 adds the installed bit 0x20, set by property id 12.
            if ((dirtyFlags & 0xa2L) != 0) {
                        if (Vm != null) {
                            // read Vm.isInstalled()
                            VmIsInstalled = Vm.isInstalled();
                        }


                if((dirtyFlags & 0xa2L) != 0) {
                    if(VmIsInstalled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                VmIsInstalledViewVISIBLEViewGONE = VmIsInstalled ? View.VISIBLE : View.GONE;
            }
        }
        // Applies the seven values read in the 0x82 group. pic3 gets its isYunMi flag here, but
        // its visibility is set only under 0xc2.
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.checkEnvPrompt, VmPrompt);
            this.checkEnvPrompt.setVisibility(VmPromptJavaLangObjectNullViewGONEViewVISIBLE);
            // isReturnGoods controls installConditionStatus and mboundView9 together.
            this.installConditionStatus.setVisibility(VmIsReturnGoodsViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(VmIsReturnGoodsViewVISIBLEViewGONE);
            // Every picture view from pic1 to pic9 receives the same isYunMi flag.
            this.pic1.setYunMiPic(VmIsYunMi);
            this.pic1.setVisibility(VmShowPic1ViewVISIBLEViewGONE);
            this.pic2.setYunMiPic(VmIsYunMi);
            this.pic2.setVisibility(VmIsShowPowerUpsPicViewVISIBLEViewGONE);
            this.pic3.setYunMiPic(VmIsYunMi);
            this.pic4.setYunMiPic(VmIsYunMi);
            this.pic4.setVisibility(VmIsShowRiskViewVISIBLEViewGONE);
            // pic4 shows the view model's risk picture and is visible only when isShowRisk is
            // true.
            this.pic4.setPicImg(VmRiskPic);
            this.pic5.setYunMiPic(VmIsYunMi);
            this.pic6.setYunMiPic(VmIsYunMi);
            this.pic7.setYunMiPic(VmIsYunMi);
            this.pic8.setYunMiPic(VmIsYunMi);
            this.pic9.setYunMiPic(VmIsYunMi);
        }
        // The value of canNotInstall drives both the interrupt fragment's visibility and
        // mboundView5's checked state.
        if ((dirtyFlags & 0x86L) != 0) {

            this.interruptFragment.setVisibility(VmCanNotInstallGetViewVISIBLEViewGONE);
            // CompoundButtonBindingAdapter.setChecked changes the button only when the value
            // differs. This stops the write-back listener from firing again with the value it just
            // came from.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, VmCanNotInstallGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView11, VmIsUnpacking);
            this.pic5.setVisibility(VmIsUnpackingViewVISIBLEViewGONE);
        }
        // Runs only on a pass with 0x80, so the listeners are attached once. They read mVm at tap
        // time, so a later setVm needs no re-attaching.
        if ((dirtyFlags & 0x80L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView13, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView13androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
        }
        // The value of isNotInstall drives mboundView12's checked state and pic6's visibility.
        if ((dirtyFlags & 0x92L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView12, VmIsNotInstall);
            this.pic6.setVisibility(VmIsNotInstallViewVISIBLEViewGONE);
        }
        // The value of isInstalled drives mboundView13, mboundView19 and pic7 to pic9 together.
        if ((dirtyFlags & 0xa2L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView13, VmIsInstalled);
            this.mboundView19.setVisibility(VmIsInstalledViewVISIBLEViewGONE);
            this.pic7.setVisibility(VmIsInstalledViewVISIBLEViewGONE);
            this.pic8.setVisibility(VmIsInstalledViewVISIBLEViewGONE);
            this.pic9.setVisibility(VmIsInstalledViewVISIBLEViewGONE);
        }
        // The value of canInstall drives mboundView4's checked state and mboundView7's visibility.
        if ((dirtyFlags & 0x83L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView4, VmCanInstallGet);
            this.mboundView7.setVisibility(VmCanInstallGetViewVISIBLEViewGONE);
        }
        // pic3's visibility is kept separate because it alone responds to the showPic3 bit 0x40.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.pic3.setVisibility(VmIsShowPic3ViewVISIBLEViewGONE);
        }
    }
    /**
     * Instance initializers run before the constructor body, so each listener already exists when
     * invalidateAll's first pass attaches it.
     */
    public InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back to Vm.unpacking
            boolean isVmIsUnpacking1 = mboundView11.isChecked();
            CheckEnvVm Vm = mVm;
            // With no view model the tap is not written anywhere. The button keeps its new state
            // until a later pass sets it again.
            if (Vm != null) {
                Vm.setUnpacking(isVmIsUnpacking1);
            }
        }
    };
    public InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back to Vm.notInstall
            boolean isVmIsNotInstall1 = mboundView12.isChecked();
            CheckEnvVm Vm = mVm;
            if (Vm != null) {
                Vm.setNotInstall(isVmIsNotInstall1);
            }
        }
    };
    public InverseBindingListener mboundView13androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back to Vm.installed
            boolean isVmIsInstalled1 = mboundView13.isChecked();
            CheckEnvVm Vm = mVm;
            if (Vm != null) {
                Vm.setInstalled(isVmIsInstalled1);
            }
        }
    };
    public InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back to Vm.canInstall
            boolean isVmCanInstallGet1 = mboundView4.isChecked();
            CheckEnvVm Vm = mVm;
            if (Vm != null) {
                ObservableBoolean VmCanInstall = Vm.canInstall;
                // canInstall is read at tap time, so the write goes to whatever object the view
                // model holds then. A null field skips the write.
                if (VmCanInstall != null) {
                    VmCanInstall.set(isVmCanInstallGet1);
                }
            }
        }
    };
    public InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state back to Vm.canNotInstall
            boolean isVmCanNotInstallGet1 = mboundView5.isChecked();
            CheckEnvVm Vm = mVm;
            if (Vm != null) {
                ObservableBoolean VmCanNotInstall = Vm.canNotInstall;
                // A change here makes canNotInstall notify slot 2. The next pass then shows or
                // hides interruptFragment to match.
                if (VmCanNotInstall != null) {
                    VmCanNotInstall.set(isVmCanNotInstallGet1);
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

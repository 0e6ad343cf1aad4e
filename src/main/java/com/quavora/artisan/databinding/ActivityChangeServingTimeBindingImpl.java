/*
 * Binds a ChangeServingTimeVM to the views of a serving-time change screen and keeps the two in
 * step both ways. setVm registers the vm for change callbacks, and onFieldChange turns each
 * reported property into a bit in mDirtyFlags. executeBindings then reads the matching vm values
 * and pushes visibility, text, background, enabled and checked state onto the views. In the other
 * direction, four InverseBindingListener fields copy edits from the note box, the two radio
 * buttons and the time text back into the vm. The flag bits are the shared state: setters and
 * callbacks only set bits under the object's lock, and executeBindings takes and clears them in
 * one step.
 */
package com.quavora.artisan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.activity.time.ChangeServingTimeVM;
import com.quavora.artisan.ui.view.SubTitleView;

public class ActivityChangeServingTimeBindingImpl extends ActivityChangeServingTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression still get a slot in the bindings array:
        // slots 29 to 31, the last of the 32 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic_elv, 29);
        sViewsWithIds.put(R.id.accept_info, 30);
        sViewsWithIds.put(R.id.upload_protocol, 31);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final Button mboundView10;
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final LinearLayout mboundView15;
    @NonNull
    public final EditText mboundView16;
    @NonNull
    public final RadioGroup mboundView17;
    @NonNull
    public final RadioButton mboundView18;
    @NonNull
    public final RadioButton mboundView19;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final TextView mboundView20;
    @NonNull
    public final LinearLayout mboundView21;
    @NonNull
    public final TextView mboundView22;
    @NonNull
    public final ImageView mboundView23;
    @NonNull
    public final View mboundView24;
    @NonNull
    public final Button mboundView26;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final com.quavora.artisan.ui.view.SubTitleView mboundView5;
    @NonNull
    public final SubTitleView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final TextView mboundView9;
    /**
     * Installed only on the 0x10 pass of executeBindings, so it stays in place across vm changes.
     */
    public InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text into vm.note
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            // mVm is read when the listener fires, so edits go to whichever vm is bound at that
            // moment; with no vm bound the edit is not stored anywhere.
            com.quavora.artisan.ui.activity.time.ChangeServingTimeVM vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setNote(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Shares the single vm.called boolean with the mboundView19 listener below: checking this
     * button writes true.
     */
    public InverseBindingListener mboundView18androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // checked state is vm.called
            boolean vmIsCalled1 = mboundView18.isChecked();
            com.quavora.artisan.ui.activity.time.ChangeServingTimeVM vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setCalled((vmIsCalled1));
            }
        }
    };
    /**
     * Inverted twin of the listener above: checking this button writes called = false and
     * unchecking it writes true, so the two radio buttons map onto one boolean.
     */
    public InverseBindingListener mboundView19androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // checked state is !vm.called
            boolean vmIsCalled1 = mboundView19.isChecked();
            com.quavora.artisan.ui.activity.time.ChangeServingTimeVM vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setCalled(!(vmIsCalled1));
            }
        }
    };
    /**
     * A TextWatcher also fires on text set in code, so any change to this TextView's text, not
     * only one made by the user, is copied into vm.time; with no vm bound it does nothing.
     */
    public InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the displayed text into vm.time
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView22);
            com.quavora.artisan.ui.activity.time.ChangeServingTimeVM vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setTime(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Entry point from a root view: mapBindings walks the layout and fills a 32-slot array of
     * views, locating the slots 29 to 31 through sViewsWithIds.
     */
    public ActivityChangeServingTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Tells the superclass there is one observable local field (the vm, registered as slot 0 in
     * setVm) and hands it the views its named fields hold; the other slots are kept as this
     * class's own fields.
     */
    public ActivityChangeServingTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[27]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[31]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array.
        this.agree.setTag(null);
        this.check1.setTag(null);
        this.commit.setTag(null);
        this.contact.setTag(null);
        this.contactAlert.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RadioGroup) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RadioButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RadioButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.Button) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.quavora.artisan.ui.view.SubTitleView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.quavora.artisan.ui.view.SubTitleView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notAgree.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones starting value of mDirtyFlags
        // with 0x10.
        invalidateAll();
    }

    /**
     * Sets only 0x10, yet every block in executeBindings tests a mask that includes 0x10 (0x11,
     * 0x13, 0x15, 0x19 and 0x10 itself). The next pass therefore re-reads all vm values and also
     * installs the four inverse listeners, which no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; executeBindings clears them all, so after a pass this
     * stays false until a setter or a change callback sets a bit again.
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
     * Only variable id 24 is accepted and routed to setVm; for any other id nothing is stored, and
     * false tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.activity.time.ChangeServingTimeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers Vm as observable local field 0, stores it, sets bit 0x1 and asks for a rebind. Bit
     * 0x1 passes the 0x11, 0x13, 0x15 and 0x19 masks, so every value is re-read, but the listener
     * setup tied to 0x10 is not repeated. Passing null clears mVm, and the next pass leaves all
     * read values at their defaults.
     */
    public void setVm(@Nullable com.quavora.artisan.ui.activity.time.ChangeServingTimeVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists (the vm registered in setVm), so any other id returns false and no
     * rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.quavora.artisan.ui.activity.time.ChangeServingTimeVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps vm property ids to dirty bits as in the flag mapping below: 0 to 0x1 (vm), 17 to 0x2
     * (note), 5 to 0x4 (called) and 22 to 0x8 (time). Returning true asks for a rebind, while an
     * unlisted id returns false and changes nothing on screen. For example, a note change sets
     * only 0x2, so the next pass re-reads the note, resets the EditText text and touches no other
     * view.
     */
    public final boolean onChangeVm(com.quavora.artisan.ui.activity.time.ChangeServingTimeVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads vm values into locals, choosing the reads from the dirty
     * bits, and then applies them to views under the same masks. With vm null every local keeps
     * its default (false, null or 0). That hides check1 and commit, shows mboundView20, and
     * disables the note box with the solid gray background.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewDate = null;
        Order vmOrder = null;
        java.lang.String vmTime = null;
        ChangeServingTimeVM vm = mVm;
        boolean vmShowBtnHintImg = false;
        boolean vmIsEdit = false;
        java.lang.String vmNote = null;
        Drawable mboundView16Background = null;
        boolean vmOrderTmallOrder = false;
        boolean vmIsCalled = false;
        java.lang.CharSequence vmAfterBtnHint = null;
        java.lang.String vmBtnText = null;
        int vmOrderTmallOrderViewVISIBLEViewGONE = 0;
        boolean vmIsView = false;
        int vmShowBtnHintImgViewVISIBLEViewGONE = 0;
        boolean vmIsShowConfirm = false;
        boolean vmSuccess = false;
        java.lang.CharSequence vmBeforeBtnHint = null;
        int vmIsViewViewVISIBLEViewGONE = 0;
        int vmIsShowConfirmViewGONEViewVISIBLE = 0;
        int vmIsShowConfirmViewVISIBLEViewGONE = 0;
        int vmIsEditViewGONEViewVISIBLE = 0;
        int vmIsEditViewVISIBLEViewGONE = 0;
        int vmSuccessViewVISIBLEViewGONE = 0;
        int vmSuccessViewGONEViewVISIBLE = 0;

        // 0x1f covers all five mapped bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Only bits 0x1 or 0x10 (new vm or full refresh) re-read these display values.
            // onChangeVm maps no property id to them, so a change notice for any of them under its
            // own id does not refresh the screen.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (vm != null) {
                        // read vm.success
                        vmSuccess = vm.success;
                        // read vm.showBtnHintImg
                        vmShowBtnHintImg = vm.showBtnHintImg();
                        // read vm.beforeBtnHint
                        vmBeforeBtnHint = vm.getBeforeBtnHint();
                        // read vm.isEdit
                        vmIsEdit = vm.isEdit();
                        // read vm.isView
                        vmIsView = vm.isView();
                        // read vm.btnText
                        vmBtnText = vm.getBtnText();
                        // read vm.newDate
                        vmNewDate = vm.getNewDate();
                        // read vm.order
                        vmOrder = vm.order;
                        // read vm.isShowConfirm
                        vmIsShowConfirm = vm.isShowConfirm();
                        // read vm.afterBtnHint
                        vmAfterBtnHint = vm.getAfterBtnHint();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(vmSuccess) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                        dirtyFlags |= vmShowBtnHintImg ? 0x400L : 0x200L;
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(vmIsEdit) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                        dirtyFlags |= vmIsView ? 0x40000000L : 0x20000000L;
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(vmIsShowConfirm) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // Each boolean yields a VISIBLE/GONE pair; for example, success true shows
                    // mboundView2 and hides mboundView3, and false does the reverse.
                    vmSuccessViewVISIBLEViewGONE = ((vmSuccess) ? (View.VISIBLE) : (View.GONE));
                    vmSuccessViewGONEViewVISIBLE = ((vmSuccess) ? (View.GONE) : (View.VISIBLE));
                    vmShowBtnHintImgViewVISIBLEViewGONE = ((vmShowBtnHintImg) ? (View.VISIBLE) : (View.GONE));
                    // The note box is outlined while editing and solid gray otherwise; it is also
                    // enabled only while editing.
                    mboundView16Background = getDrawableFromResource(mboundView16, vmIsEdit ? R.drawable.bg_stroke_gray : R.drawable.bg_solid_gray);
                    vmIsEditViewVISIBLEViewGONE = ((vmIsEdit) ? (View.VISIBLE) : (View.GONE));
                    vmIsEditViewGONEViewVISIBLE = ((vmIsEdit) ? (View.GONE) : (View.VISIBLE));
                    vmIsViewViewVISIBLEViewGONE = ((vmIsView) ? (View.VISIBLE) : (View.GONE));
                    vmIsShowConfirmViewGONEViewVISIBLE = ((vmIsShowConfirm) ? (View.GONE) : (View.VISIBLE));
                    vmIsShowConfirmViewVISIBLEViewGONE = ((vmIsShowConfirm) ? (View.VISIBLE) : (View.GONE));
                    // A vm without an order leaves tmallOrder false, so mboundView4 is hidden and
                    // mboundView5 depends on isEdit alone.
                    if (vmOrder != null) {
                        // read vm.order.tmallOrder
                        vmOrderTmallOrder = vmOrder.tmallOrder;
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(vmOrderTmallOrder) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    vmOrderTmallOrderViewVISIBLEViewGONE = ((vmOrderTmallOrder) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs on 0x13: new vm, full refresh, or a note change.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (vm != null) {
                        // read vm.note
                        vmNote = vm.getNote();
                    }
            }
            // Runs on 0x19: new vm, full refresh, or a time change.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
            }
            // Runs on 0x15: new vm, full refresh, or a called change.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.isCalled
                        vmIsCalled = vm.isCalled();
                    }
            }
        }

        boolean vmIsEditVmOrderTmallOrder = false;
        int vmIsEditVmOrderTmallOrderViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                    // mboundView5 is shown while editing or for Tmall orders
                    vmIsEditVmOrderTmallOrder = vmIsEdit || vmOrderTmallOrder;
                if((dirtyFlags & 0x11L) != 0) {
                        dirtyFlags |= vmIsEditVmOrderTmallOrder ? 0x10000L : 0x8000L;
                }
                    vmIsEditVmOrderTmallOrderViewVISIBLEViewGONE = ((vmIsEditVmOrderTmallOrder) ? (View.VISIBLE) : (View.GONE));
        }
        // agree and notAgree appear only while isShowConfirm is true, and the frame mboundView1 is
        // hidden exactly then, so the confirm pair and that frame never show together.
        if ((dirtyFlags & 0x11L) != 0) {
            this.agree.setVisibility(vmIsShowConfirmViewVISIBLEViewGONE);
            this.check1.setVisibility(vmIsEditViewVISIBLEViewGONE);
            this.commit.setVisibility(vmIsEditViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, vmAfterBtnHint);
            this.contactAlert.setVisibility(vmShowBtnHintImgViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(vmIsShowConfirmViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmBtnText);
            this.mboundView10.setVisibility(vmIsViewViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(vmIsViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmBeforeBtnHint);
            this.mboundView15.setVisibility(vmIsEditViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.mboundView16, mboundView16Background);
            this.mboundView16.setEnabled(vmIsEdit);
            this.mboundView17.setVisibility(vmIsEditViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmSuccessViewVISIBLEViewGONE);
            this.mboundView20.setVisibility(vmIsEditViewGONEViewVISIBLE);
            // mboundView21 is clickable only while editing, which is also when mboundView23 and
            // mboundView24 are shown.
            this.mboundView21.setClickable(vmIsEdit);
            this.mboundView23.setVisibility(vmIsEditViewVISIBLEViewGONE);
            this.mboundView24.setVisibility(vmIsEditViewVISIBLEViewGONE);
            this.mboundView26.setVisibility(vmIsViewViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmSuccessViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(vmOrderTmallOrderViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmIsEditVmOrderTmallOrderViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmIsViewViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(vmIsViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmNewDate);
            this.notAgree.setVisibility(vmIsShowConfirmViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips text equal to what is already shown, so the note
        // listener's write-back into the vm does not start a loop.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmNote);
        }
        // Listeners are attached only on the 0x10 pass (construction or invalidateAll), so a new
        // vm reuses the listeners already in place.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView18, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView18androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView19, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView19androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView22, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView22androidTextAttrChanged);
        }
        // The two radio buttons always receive opposite values, matching their inverse listeners,
        // which write called and !called.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, vmIsCalled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView19, !vmIsCalled);
        }
        // As with the note, equal text is skipped, so the time watcher writing back into vm.time
        // does not loop.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, vmTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.note
        flag 2 (0x4L): vm.called
        flag 3 (0x8L): vm.time
        flag 4 (0x10L): null
    flag mapping end*/
}

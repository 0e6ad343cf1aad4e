/*
 * Binds the order-interrupt screen to an OrderInterruptVM. The constructor resolves 36 view slots
 * and schedules a full bind. setVm registers the vm as the single observed field, and onChangeVm
 * turns its property changes into bits in mDirtyFlags, which is always read and written under the
 * instance lock. executeBindings takes a snapshot of those bits and uses masks to choose what to
 * redo. The option's show flags set which optional sections are visible, note fills the edit box,
 * and auditTitle and noticeMsg fill two text views. Typing in the box flows back through
 * editTextandroidTextAttrChanged into vm.setNote, so note is two-way.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.InterruptOptionTypeVO;
import com.quavora.artisan.ui.activity.order.OrderInterruptFragment;
import com.quavora.artisan.ui.view.SelectImageView;
import com.quavora.common.view.AddSnView;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;

public class ActivityOrderInteruptBindingImpl extends ActivityOrderInteruptBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 22 to 35 hold views found only by
     * id. The lower slots are views located through their binding tags, which the constructor
     * clears once it has captured them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reason_container, 22);
        sViewsWithIds.put(R.id.radio_group, 23);
        sViewsWithIds.put(R.id.select_image, 24);
        sViewsWithIds.put(R.id.prompt_tv, 25);
        sViewsWithIds.put(R.id.pic3, 26);
        sViewsWithIds.put(R.id.parts_container, 27);
        sViewsWithIds.put(R.id.reissue_parts_container, 28);
        sViewsWithIds.put(R.id.yunding_verify_container, 29);
        sViewsWithIds.put(R.id.to_yunding_verify, 30);
        sViewsWithIds.put(R.id.send_back_msg, 31);
        sViewsWithIds.put(R.id.send_back_riv, 32);
        sViewsWithIds.put(R.id.artisan_send_back_parts_info, 33);
        sViewsWithIds.put(R.id.platform_send_back_parts_info, 34);
        sViewsWithIds.put(R.id.commit, 35);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    /**
     * This section is shown only while vm.option.showPic is true. mboundView9 and mboundView11
     * follow the same flag, so all three appear and disappear together.
     */
    @NonNull
    public final LinearLayout mboundView10;
    /**
     * Follows vm.option.showPic together with mboundView9 and mboundView10.
     */
    @NonNull
    public final View mboundView11;
    /**
     * Visible when any of showSamplePic1, showSamplePic2 or showLockBody is true. It is hidden
     * only when all three picture kinds are off.
     */
    @NonNull
    public final LinearLayout mboundView13;
    /**
     * Shows vm.auditTitle. It is rewritten only when the vm bit or a full invalidation is dirty
     * (mask 0x9).
     */
    @NonNull
    public final TextView mboundView18;
    /**
     * Shows vm.noticeMsg under the same 0x9 condition as mboundView18.
     */
    @NonNull
    public final TextView mboundView19;
    /**
     * Visible only while vm.option.showVideo is true, together with mboundView6 and videoImg.
     */
    @NonNull
    public final TextView mboundView4;
    /**
     * Follows showVideo together with mboundView4 and videoImg.
     */
    @NonNull
    public final View mboundView6;
    /**
     * Shares the showSn flag with snView, so the two toggle together.
     */
    @NonNull
    public final TextView mboundView7;
    /**
     * Follows showPic together with mboundView10 and mboundView11.
     */
    @NonNull
    public final TextView mboundView9;
    // Inverse Binding Event Handlers
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in the edit box. If no vm is set yet, the edit is kept
        // nowhere. Once a vm arrives, setVm's 0x1 bit makes the next pass overwrite the box from
        // vm.note.
        @Override
        public void onChange() {
            // writes the edited text back into vm.note
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // Reads mVm once into a local so that the null check and the setter call use the same
            // reference.
            OrderInterruptFragment.OrderInterruptVM vm = mVm;
            if (vm != null) {
                vm.setNote(callbackArg_0);
            }
        }
    };

    /**
     * Inflation entry point. mapBindings walks the root and fills a 36-slot array with one entry
     * per indexed view, and the second constructor unpacks that array.
     */
    public ActivityOrderInteruptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public ActivityOrderInteruptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the count of observed local fields; field 0 is the vm registered in
        // setVm. Each cast must match the view class in its slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (TextView) bindings[33]
            , (LinearLayout) bindings[17]
            , (SettingItemView) bindings[12]
            , (Button) bindings[35]
            , (LinearLayout) bindings[20]
            , (EditText) bindings[3]
            , (SettingItemView) bindings[1]
            , (SinglePicView) bindings[16]
            , (LinearLayout) bindings[27]
            , (SinglePicView) bindings[14]
            , (SinglePicView) bindings[15]
            , (SinglePicView) bindings[26]
            , (TextView) bindings[34]
            , (TextView) bindings[25]
            , (RadioGroup) bindings[23]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[28]
            , (SettingItemView) bindings[2]
            , (SelectImageView) bindings[24]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[31]
            , (Button) bindings[32]
            , (AddSnView) bindings[8]
            , (Button) bindings[30]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[29]
            );
        // Each bound view's tag was needed only by mapBindings to find its slot, so it is reset to
        // null once the reference is held.
        this.auditContainer.setTag(null);
        this.channelPicker.setTag(null);
        this.customerPartsContainer.setTag(null);
        this.editText.setTag(null);
        this.faultReason.setTag(null);
        this.lockBodyPic.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pic1.setTag(null);
        this.pic2.setTag(null);
        this.resolveMethod.setTag(null);
        this.sendBackContainer.setTag(null);
        this.snView.setTag(null);
        this.videoImg.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then sets bit 0x8 and
        // requests the first pass, which writes every value and installs the text watcher.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it into the flags. That bit is inside every mask
     * executeBindings tests (0xf, 0xd, 0xb, 0x9 and 0x8), so this one bit forces all the work,
     * including the text-watcher install.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to consume it.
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
     * Only variable id 24 is accepted and routed to setVm. Any other id returns false and leaves
     * the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setVm((OrderInterruptFragment.OrderInterruptVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OrderInterruptFragment.OrderInterruptVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change for variable id 24 to listeners on this binding, then schedules a
        // rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only field this binding observes; any other local id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((OrderInterruptFragment.OrderInterruptVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a vm property id to a dirty bit. Id 0 (the whole object) sets 0x1, id 18 sets 0x2 for
     * option, and id 17 sets 0x4 for note. Each of these returns true so that a rebind follows.
     * Changes reported under any other id return false and refresh nothing.
     */
    public final boolean onChangeVm(OrderInterruptFragment.OrderInterruptVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when vm or option is null: texts remain null and every show
        // flag remains false, so each optional section ends up GONE.
        String vmNote = null;
        String vmAuditTitle = null;
        String vmNoticeMsg = null;
        InterruptOptionTypeVO vmOption = null;
        OrderInterruptFragment.OrderInterruptVM vm = mVm;
        boolean vmOptionShowLockBody = false;
        boolean vmOptionShowSamplePic1 = false;
        boolean vmOptionShowSamplePic2 = false;
        boolean vmOptionShowChannel = false;
        boolean vmOptionShowVideo = false;
        boolean vmOptionShowSn = false;
        boolean vmOptionShowPic = false;
        boolean vmOptionShowFaultAndMethod = false;
        boolean vmOptionShowAnySamplePic = false;
        boolean vmOptionShowAnyPic = false;
        int vmOptionShowLockBodyVisibility = 0;
        int vmOptionShowSamplePic1Visibility = 0;
        int vmOptionShowSamplePic2Visibility = 0;
        int vmOptionShowChannelVisibility = 0;
        int vmOptionShowVideoVisibility = 0;
        int vmOptionShowSnVisibility = 0;
        int vmOptionShowPicVisibility = 0;
        int vmOptionShowFaultAndMethodVisibility = 0;
        int vmOptionShowAnyPicVisibility = 0;

        // Mask 0xf means any of vm, option, note or a full invalidation is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers vm, note or a full invalidation. A change to option alone leaves
                // the note text untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.note
                            vmNote = vm.getNote();
                        }
                }
                // Mask 0xb covers vm, option or a full invalidation. All eight show flags are read
                // together from the same option object.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (vm != null) {
                            // read vm.option
                            vmOption = vm.getOption();
                        }


                        if (vmOption != null) {
                            vmOptionShowLockBody = vmOption.showLockBody;
                            vmOptionShowSamplePic1 = vmOption.showSamplePic1;
                            vmOptionShowChannel = vmOption.showChannel;
                            vmOptionShowVideo = vmOption.showVideo;
                            vmOptionShowSn = vmOption.showSn;
                            vmOptionShowPic = vmOption.showPic;
                            vmOptionShowFaultAndMethod = vmOption.showFaultAndMethod;
                            vmOptionShowSamplePic2 = vmOption.showSamplePic2;
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowLockBody) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowSamplePic1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowChannel) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowVideo) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowSn) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowPic) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowFaultAndMethod) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmOptionShowSamplePic2) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read vm.option.showLockBody ? View.VISIBLE : View.GONE
                    vmOptionShowLockBodyVisibility = ((vmOptionShowLockBody) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showSamplePic1 ? View.VISIBLE : View.GONE
                    vmOptionShowSamplePic1Visibility = ((vmOptionShowSamplePic1) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showChannel ? View.VISIBLE : View.GONE
                    vmOptionShowChannelVisibility = ((vmOptionShowChannel) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showVideo ? View.VISIBLE : View.GONE
                    vmOptionShowVideoVisibility = ((vmOptionShowVideo) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showSn ? View.VISIBLE : View.GONE
                    vmOptionShowSnVisibility = ((vmOptionShowSn) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showPic ? View.VISIBLE : View.GONE
                    vmOptionShowPicVisibility = ((vmOptionShowPic) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showFaultAndMethod ? View.VISIBLE : View.GONE
                    vmOptionShowFaultAndMethodVisibility = ((vmOptionShowFaultAndMethod) ? (View.VISIBLE) : (View.GONE));
                    // read vm.option.showSamplePic2 ? View.VISIBLE : View.GONE
                    vmOptionShowSamplePic2Visibility = ((vmOptionShowSamplePic2) ? (View.VISIBLE) : (View.GONE));
                }
                // Mask 0x9 covers a replaced vm or a full invalidation. auditTitle and noticeMsg
                // have no bit of their own, so they are refreshed only in those cases.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (vm != null) {
                            // read vm.auditTitle
                            vmAuditTitle = vm.getAuditTitle();
                            // read vm.noticeMsg
                            vmNoticeMsg = vm.getNoticeMsg();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

                // read vm.option.showSamplePic1 || vm.option.showSamplePic2
                vmOptionShowAnySamplePic = vmOptionShowSamplePic1 || vmOptionShowSamplePic2;
            if((dirtyFlags & 0xbL) != 0) {
                if(vmOptionShowAnySamplePic) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Worked case: showSamplePic1 false, showSamplePic2 true and showLockBody false give
        // showAnySamplePic true and then showAnyPic true. As a result mboundView13 and pic2 show,
        // while pic1 and lockBodyPic are GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // read vm.option.showSamplePic1 || vm.option.showSamplePic2 || vm.option.showLockBody
                vmOptionShowAnyPic = vmOptionShowAnySamplePic || vmOptionShowLockBody;
            if((dirtyFlags & 0xbL) != 0) {
                if(vmOptionShowAnyPic) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // GONE is used rather than INVISIBLE, so hidden sections take no space in the
                // scroll view.
                vmOptionShowAnyPicVisibility = ((vmOptionShowAnyPic) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // All visibilities are applied in one block under mask 0xb. When option is null, every
            // value here is GONE from the false defaults.
            this.channelPicker.setVisibility(vmOptionShowChannelVisibility);
            this.faultReason.setVisibility(vmOptionShowFaultAndMethodVisibility);
            this.lockBodyPic.setVisibility(vmOptionShowLockBodyVisibility);
            this.mboundView10.setVisibility(vmOptionShowPicVisibility);
            this.mboundView11.setVisibility(vmOptionShowPicVisibility);
            this.mboundView13.setVisibility(vmOptionShowAnyPicVisibility);
            this.mboundView4.setVisibility(vmOptionShowVideoVisibility);
            this.mboundView6.setVisibility(vmOptionShowVideoVisibility);
            this.mboundView7.setVisibility(vmOptionShowSnVisibility);
            this.mboundView9.setVisibility(vmOptionShowPicVisibility);
            this.pic1.setVisibility(vmOptionShowSamplePic1Visibility);
            this.pic2.setVisibility(vmOptionShowSamplePic2Visibility);
            this.resolveMethod.setVisibility(vmOptionShowFaultAndMethodVisibility);
            this.snView.setVisibility(vmOptionShowSnVisibility);
            this.videoImg.setVisibility(vmOptionShowVideoVisibility);
        }
        // Runs on vm, note or a full invalidation and writes vm.note into the box. Later typing
        // feeds back through the inverse listener.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.editText, vmNote);
        }
        // Bit 0x8 is set only by invalidateAll. The watcher carrying the inverse listener is
        // therefore attached on the first bind and on full invalidations, not on every note
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView18, vmAuditTitle);
            TextViewBindingAdapter.setText(this.mboundView19, vmNoticeMsg);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.option
        flag 2 (0x4L): vm.note
        flag 3 (0x8L): null
    flag mapping end*/
}

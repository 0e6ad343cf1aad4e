/*
 * Binds a NewAcceptanceActivity, supplied through setVm, to the acceptance layout. It maps the
 * inflated views, turns fields of the activity and its order into text and visibility, and routes
 * six clicks back to activity methods. setVm and invalidateAll set bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the lock and writes the views.
 * Bit 0x1 means the activity changed and bit 0x2 means a full rebind, and listeners are attached
 * only on passes that carry 0x2.
 */
package com.quavora.artisan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;
import com.quavora.artisan.generated.callback.OnClickListener;
import com.quavora.artisan.ui.activity.NewAcceptanceActivity;

public class ActivityAcceptanceNewBindingImpl extends ActivityAcceptanceNewBinding  implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value are found by id and stored at slots 16 to 19 of the
     * 20-slot bindings array; the constructor takes every other view from slots 0 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 16);
        sViewsWithIds.put(R.id.input_text, 17);
        sViewsWithIds.put(R.id.error_text, 18);
        sViewsWithIds.put(R.id.welfare_container, 19);
    }
    /**
     * Pending-change bits, read and written under synchronized(this): 0x1 for a new vm, 0x2 for a
     * full rebind. The value starts as -1, but the constructor's invalidateAll replaces it with
     * 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView11;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.LinearLayout mboundView7;
    public final android.widget.TextView mboundView9;
    // listeners
    public final android.view.View.OnClickListener mCallback49;
    public final android.view.View.OnClickListener mCallback47;
    public final android.view.View.OnClickListener mCallback45;
    public final android.view.View.OnClickListener mCallback48;
    public final android.view.View.OnClickListener mCallback46;
    public final android.view.View.OnClickListener mCallback44;

    public ActivityAcceptanceNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into 20 slots, and the second constructor casts each slot by
        // index. If a view moves to another slot, its cast here has to move with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityAcceptanceNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[13]
            , (com.quavora.common.view.TitleBar) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Once mapped, each bound view's tag is set to null, and setRootTag below attaches this
        // binding to the root view.
        this.acceptancePrompt.setTag(null);
        this.acceptanceQrcode.setTag(null);
        this.commit.setTag(null);
        this.feedBack.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderAccePrompt.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 6);
        mCallback47 = new OnClickListener(this, 4);
        mCallback45 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 5);
        mCallback46 = new OnClickListener(this, 3);
        mCallback44 = new OnClickListener(this, 1);
        // Marks a full rebind, so the first pass writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still enters both the 0x3 value block and the
                // 0x2 listener block, so a pending 0x1 is covered.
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
        // Only id 24 is accepted, the same id that setVm passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.activity.NewAcceptanceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewAcceptanceActivity Vm) {
        // mVm is written outside the lock. executeBindings and each click case copy it into a
        // local once, so a single pass or click works with one reference.
        this.mVm = Vm;
        synchronized(this) {
            // Sets only 0x1, so the next pass redraws text and visibility but skips the listener
            // block. The listeners already attached still reach the new activity because they read
            // mVm on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no observable field is
        // registered and this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step. A setVm that arrives while the views are
            // being written sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSendBackHint = null;
        boolean vmSparePartsSendBack = false;
        com.quavora.artisan.response.vo.Order vmOrder = null;
        java.lang.String vmQrUrl = null;
        java.lang.String vmOrderStatusOperationPrompt = null;
        boolean vmOldPartBackToMerchant = false;
        boolean vmProprietaryMerchantCreated = false;
        java.lang.String vmTopHint = null;
        com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
        java.lang.String vmVeriHint = null;
        boolean vmIsVerification = false;
        boolean promptEmpty = false;
        int verificationVisibility = 0;
        int commitVisibility = 0;
        int sparePartsVisibility = 0;
        int oldPartVisibility = 0;
        int qrcodeVisibility = 0;
        int promptVisibility = 0;

        // With vm null the defaults stand: every boolean is false and every string null. That
        // gives mboundView7 and the QR views visible, while commit, mboundView11, mboundView3,
        // mboundView5 and acceptancePrompt are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.order
                    vmOrder = vm.mOrder;
                    // read vm.isVerification()
                    vmIsVerification = vm.isVerification();
                    // read vm.getSendBackHint()
                    vmSendBackHint = vm.getSendBackHint();
                    // read vm.qrUrl
                    vmQrUrl = vm.getQrUrl();
                    // read vm.topHint
                    vmTopHint = vm.getTopHint();
                    // read vm.veriHint
                    vmVeriHint = vm.getVeriHint();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsVerification) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // A vm whose mOrder is null leaves the four order values at false and null, so the
            // order-driven views get the same visibility as with no vm.
            if (vmOrder != null) {
                // read vm.order.sparePartsSendBack
                vmSparePartsSendBack = vmOrder.sparePartsSendBack;
                // read vm.order.orderStatusOperationPrompt
                vmOrderStatusOperationPrompt = vmOrder.orderStatusOperationPrompt;
                // read vm.order.oldPartBackToMerchant
                vmOldPartBackToMerchant = vmOrder.oldPartBackToMerchant;
                // read vm.order.proprietaryMerchantCreated
                vmProprietaryMerchantCreated = vmOrder.proprietaryMerchantCreated;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmSparePartsSendBack) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmOldPartBackToMerchant) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmProprietaryMerchantCreated) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read vm.isVerification() ? 8 : 0
            verificationVisibility = vmIsVerification ? 8 : 0;
            // read vm.isVerification() ? 0 : 8
            commitVisibility = vmIsVerification ? 0 : 8;
            // read vm.order.sparePartsSendBack ? 0 : 8
            sparePartsVisibility = vmSparePartsSendBack ? 0 : 8;
            // TextUtils.isEmpty is true for both null and zero-length text, so a missing order and
            // a blank prompt both hide acceptancePrompt.
            promptEmpty = TextUtils.isEmpty(vmOrderStatusOperationPrompt);
            // read vm.order.oldPartBackToMerchant ? 0 : 8
            oldPartVisibility = vmOldPartBackToMerchant ? 0 : 8;
            // read vm.order.proprietaryMerchantCreated ? 8 : 0
            qrcodeVisibility = vmProprietaryMerchantCreated ? 8 : 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(promptEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            promptVisibility = promptEmpty ? 8 : 0;
        }

        // 8 is View.GONE and 0 is View.VISIBLE. For example, isVerification() true gives
        // verificationVisibility 8 and commitVisibility 0: mboundView7 is removed while commit and
        // mboundView11 show, and false flips both. acceptanceQrcode and mboundView9 share
        // qrcodeVisibility, so they show or hide together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptancePrompt, vmOrderStatusOperationPrompt);
            this.acceptancePrompt.setVisibility(promptVisibility);
            this.acceptanceQrcode.setVisibility(qrcodeVisibility);
            // The image loader runs on every 0x3 pass, and it gets a null URL when vm is null.
            com.quavora.common.base.BindingAdapterUtils.imageLoader(this.acceptanceQrcode, vmQrUrl);
            this.commit.setVisibility(commitVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, vmVeriHint);
            this.mboundView11.setVisibility(commitVisibility);
            this.mboundView3.setVisibility(oldPartVisibility);
            this.mboundView5.setVisibility(sparePartsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSendBackHint);
            this.mboundView7.setVisibility(verificationVisibility);
            this.mboundView9.setVisibility(qrcodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAccePrompt, vmTopHint);
        }
        // The listeners are fixed objects tied to source ids rather than to a vm, so attaching
        // them once per full rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptanceQrcode.setOnClickListener(mCallback46);
            this.commit.setOnClickListener(mCallback49);
            this.feedBack.setOnClickListener(mCallback48);
            this.mboundView1.setOnClickListener(mCallback44);
            this.mboundView2.setOnClickListener(mCallback45);
            this.sendCode.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
                if (vm != null) {
                    vm.toAward(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
                if (vm != null) {
                    vm.toWarranty(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
                if (vm != null) {
                    vm.onQrClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
                if (vm != null) {
                    vm.onSendCode(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
                if (vm != null) {
                    vm.onFeedBack(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.quavora.artisan.ui.activity.NewAcceptanceActivity vm = mVm;
                if (vm != null) {
                    vm.onCommitClicked(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}

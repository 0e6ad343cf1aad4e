/*
 * Wires three click targets on the form to methods of the AddSendBackActivity held in mVm. The
 * constructor takes nine views from mapBindings, creates one OnClickListener per target with
 * source ids 1 to 3, and calls invalidateAll; the first executeBindings then attaches those
 * listeners. Each click comes back through _internalCallbackOnClick, which picks the method by
 * source id and reads mVm at that moment, so setVm never has to reattach anything.
 */
package com.quavora.artisan.sparepart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;

public class ActivitySendBackBindingImpl extends ActivitySendBackBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are looked up by id, and slots 0 to 3 hold the root and the three clickable
        // views.
        sViewsWithIds.put(R.id.pic_view, 4);
        sViewsWithIds.put(R.id.package_pic_view, 5);
        sViewsWithIds.put(R.id.qr_code, 6);
        sViewsWithIds.put(R.id.add, 7);
        sViewsWithIds.put(R.id.fitting_container, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public ActivitySendBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySendBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quavora.common.view.SettingItemView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.quavora.common.view.SinglePicView) bindings[5]
            , (com.quavora.common.view.SinglePicView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.quavora.common.view.SettingItemView) bindings[1]
            );
        this.commit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCodeImg.setTag(null);
        this.selectExpress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 3);
        // Source id 1 goes to selectExpress, 2 to qrCodeImg and 3, held in mCallback14, to commit,
        // as attached in executeBindings.
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that leads to listeners being attached; setVm sets only 0x1.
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
        // Any id other than BR.vm leaves mVm untouched and returns false.
        if (BR.vm == variableId) {
            setVm((com.quavora.artisan.sparepart.AddSendBackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.quavora.artisan.sparepart.AddSendBackActivity Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit, which executeBindings does not test, so no listener work follows;
            // the new value is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the null bit triggers attachment, so this runs after construction or invalidateAll
        // but not after a plain setVm.
        if ((dirtyFlags & 0x2L) != 0) {

            this.commit.setOnClickListener(mCallback14);
            this.qrCodeImg.setOnClickListener(mCallback13);
            this.selectExpress.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping commit arrives as sourceId 3 and calls vm.onCommit with the tapped
        // view.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // vm
                com.quavora.artisan.sparepart.AddSendBackActivity vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // The local copy is checked rather than mVm, so a setVm on another thread cannot
                // null it between the check and the call.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCommit(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.quavora.artisan.sparepart.AddSendBackActivity vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Reached from a tap on the selectExpress row.
                    vm.onSelectExp(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.quavora.artisan.sparepart.AddSendBackActivity vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Reached from a tap on the qrCodeImg image; with a null vm the click is
                    // dropped without effect.
                    vm.scanSnCode(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}

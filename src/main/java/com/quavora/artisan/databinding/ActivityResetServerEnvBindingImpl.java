/*
 * Binds a root LinearLayout, a RecyclerView and an EditText to the ResetServerEnvActivity in mVm,
 * with the text bound both ways. Setting vm, a change in vm.customerIpAddress or vm.customerIp, or
 * invalidateAll each sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose mask they hit. Edits in
 * the EditText flow back through mboundView2androidTextAttrChanged into vm.customerIpAddress.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.ui.activity.global.ResetServerEnvActivity;
import com.quavora.common.base.QuickAdapter;

public class ActivityResetServerEnvBindingImpl extends ActivityResetServerEnvBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final RecyclerView mboundView1;
    public final EditText mboundView2;
    // Inverse binding: writes the edited text back into vm.customerIpAddress
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityResetServerEnvBindingImpl.this.mboundView2);
            ResetServerEnvActivity vm = ActivityResetServerEnvBindingImpl.this.mVm;
            if (vm != null) {
                ObservableField<String> vmCustomerIpAddress = vm.customerIpAddress;
                if (vmCustomerIpAddress != null) {
                    vmCustomerIpAddress.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResetServerEnvBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityResetServerEnvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 tracks vm.customerIpAddress and 1 tracks vm.customerIp, matching
        // the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-refresh bit. It alone reattaches the text watcher, and it also
            // satisfies every other mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 24, the same id setVm announces; any other id returns false so
        // the caller knows it was not taken.
        if (24 == variableId) {
            setVm((ResetServerEnvActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(ResetServerEnvActivity vm) {
        this.mVm = vm;
        synchronized (this) {
            // Bit 0x4 means vm itself changed, which forces the adapter, text and visibility to be
            // reread from the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmCustomerIpAddress((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmCustomerIp((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmCustomerIpAddress(ObservableField<String> vmCustomerIpAddress, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an observable reports on set. Other ids are
            // ignored and return false, so no rebind is requested.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmCustomerIp(ObservableBoolean vmCustomerIp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so changes arriving during the update set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetServerEnvActivity vm = mVm;
        QuickAdapter adapter = null;
        ObservableField<String> customerIpAddress = null;
        String customerIpAddressGet = null;
        ObservableBoolean customerIp = null;
        boolean customerIpGet = false;
        int customerIpViewVISIBLEViewGONE = 0;
        // Masks combine a source bit with 0x4 (vm) and 0x8 (full refresh): 0xc for the adapter,
        // 0xd for the text, 0xe for visibility. For example, after only setVm the flags are 0x4,
        // so all three are reread, but the watcher, gated by 0x8 alone, is not attached again.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.mAdapter
                    adapter = vm.mAdapter;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.customerIpAddress
                    customerIpAddress = vm.customerIpAddress;
                }
                // Registers slot 0 on the current field, or clears it when the field is null, so a
                // replaced vm no longer notifies this binding through its old field.
                updateRegistration(0, customerIpAddress);


                if (customerIpAddress != null) {
                    // read vm.customerIpAddress.get()
                    customerIpAddressGet = customerIpAddress.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.customerIp
                    customerIp = vm.customerIp;
                }
                updateRegistration(1, customerIp);


                // A null vm or flag leaves customerIpGet false, so the EditText is hidden.
                if (customerIp != null) {
                    // read vm.customerIp.get()
                    customerIpGet = customerIp.get();
                }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(customerIpGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // vm.customerIp.get() == true ? View.VISIBLE : View.GONE
                        customerIpViewVISIBLEViewGONE = ((customerIpGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, customerIpAddressGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setVisibility(customerIpViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once per full refresh; a rebind after a field change does not add another
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
}

/*
 * Binds a layout that has no variables. The constructor resolves six views and hands five of them
 * to the base class, keeping the root itself. There is nothing to recompute, so invalidateAll only
 * sets bit 0x1 and executeBindings only clears it.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.R$id;

public class ActivitySendBackMerchantManageBindingImpl extends ActivitySendBackMerchantManageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are filled by resource ID and slot 0 is the root view.
        sViewsWithIds.put(R$id.title_bar, 1);
        sViewsWithIds.put(R$id.refresh_layout, 2);
        sViewsWithIds.put(R$id.recycler_view, 3);
        sViewsWithIds.put(R$id.receive_info_btn, 4);
        sViewsWithIds.put(R$id.send_back_btn, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySendBackMerchantManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySendBackMerchantManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order (receive button, list, refresh
        // layout, send-back button, title bar), not slot order, so the slots are read as 4, 3, 2,
        // 5 and 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.quavora.common.view.XRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.quavora.common.view.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; once it is set, hasPendingBindings returns true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every ID and value and stores nothing, since no field here holds a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass consists only of clearing the flags under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

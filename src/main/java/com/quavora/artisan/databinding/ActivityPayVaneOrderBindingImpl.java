/*
 * Resolves one inflated layout into typed views for its abstract parent. A static table maps
 * eleven view ids to slots 4 through 14, the two-argument constructor collects 15 slots from the
 * root, and the three-argument constructor casts each slot into a parent field. Slots 0 to 3 have
 * no id entry: slot 0 becomes payContainer and slots 1 to 3 become local layouts. No variable or
 * observable field is bound, so rebinding only clears the dirty flag.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;

public class ActivityPayVaneOrderBindingImpl extends ActivityPayVaneOrderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 4 because slots 0 through 3 are filled without ids. A new entry
        // needs an unused slot and a larger count in the constructor below.
        sViewsWithIds.put(R.id.customer_info, 4);
        sViewsWithIds.put(R.id.customer_address, 5);
        sViewsWithIds.put(R.id.container_layout, 6);
        sViewsWithIds.put(R.id.pay_express_amount, 7);
        sViewsWithIds.put(R.id.pay_total_amount, 8);
        sViewsWithIds.put(R.id.pay_type_container, 9);
        sViewsWithIds.put(R.id.pay_balance, 10);
        sViewsWithIds.put(R.id.pay_ali, 11);
        sViewsWithIds.put(R.id.help_btn, 12);
        sViewsWithIds.put(R.id.balance_amount, 13);
        sViewsWithIds.put(R.id.commit, 14);
    }

    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;

    public ActivityPayVaneOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 covers slots 0 through 14.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityPayVaneOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.balance_amount maps to 13, so bindings[13] is the first argument, the
        // balance TextView. The argument order follows the parent's parameters, not the slots.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (Button) bindings[14]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[10]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (RadioGroup) bindings[9]
        );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 0 is stored as the parent field payContainer rather than a local, so its tag is
        // cleared through that field.
        this.payContainer.setTag(null);
        setRootTag(root);
        // Sets a pending bit and requests a rebind, so the first executeBindings runs even though
        // it only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

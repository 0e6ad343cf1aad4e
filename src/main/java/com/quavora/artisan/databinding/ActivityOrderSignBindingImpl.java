/*
 * Resolves one inflated layout into its views. A static table maps nineteen view ids to slots 2
 * through 20, the two-argument constructor collects 21 slots from the root, and the three-argument
 * constructor casts them into the parent's fields. Slots 0 and 1 have no id entry; they become the
 * root layout and openLockBoxContainer. With no variables or observable fields, each rebind just
 * clears the dirty flag.
 */
package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;
import com.quavora.common.view.TitleBar;

public class ActivityOrderSignBindingImpl extends ActivityOrderSignBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; each slot number must stay
        // unique and below the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.order_sign_prompt_container, 3);
        sViewsWithIds.put(R.id.order_sign_prompt, 4);
        sViewsWithIds.put(R.id.sign_permission_container, 5);
        sViewsWithIds.put(R.id.location_error_msg, 6);
        sViewsWithIds.put(R.id.location_error_opt, 7);
        sViewsWithIds.put(R.id.order_sign_current_time, 8);
        sViewsWithIds.put(R.id.order_sign_current_location, 9);
        sViewsWithIds.put(R.id.refresh_location, 10);
        sViewsWithIds.put(R.id.modify_address, 11);
        sViewsWithIds.put(R.id.pic_hint, 12);
        sViewsWithIds.put(R.id.order_sign_picture, 13);
        sViewsWithIds.put(R.id.signin_example, 14);
        sViewsWithIds.put(R.id.open_lock_box_pic, 15);
        sViewsWithIds.put(R.id.product_container, 16);
        sViewsWithIds.put(R.id.sn_container, 17);
        sViewsWithIds.put(R.id.sn_container2, 18);
        sViewsWithIds.put(R.id.lock_body_type, 19);
        sViewsWithIds.put(R.id.order_sign_submit, 20);
    }

    public final LinearLayout mboundView0;

    public ActivityOrderSignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is one more than the highest slot, 20, so every index used below exists.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityOrderSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so indexes are not sequential: bindings[1]
        // becomes openLockBoxContainer and bindings[20] becomes the submit Button, matching
        // R.id.order_sign_submit in the table.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (SettingItemView) bindings[19]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[1]
                , (SinglePicView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (ImageView) bindings[13]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (Button) bindings[20]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (TitleBar) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is held as a parent field rather than a local one, so its tag is cleared through
        // that field after super has stored it.
        this.openLockBoxContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one pending bit; requestRebind then schedules executeBindings, which only
            // zeroes this value.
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
            // No view property is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds ActivityConfirmVaneSizeBinding from an inflated view tree and tracks a dirty flag with
 * nothing to bind. The public constructor collects the views into a twenty-slot array with
 * mapBindings, and the second constructor casts the slots into the parent's fields, clears tags on
 * the views that were found by tag, sets the root tag and marks the binding dirty. invalidateAll
 * requests a rebind, hasPendingBindings tests the flag, and executeBindings clears it, each under
 * the binding's own lock.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;

public class ActivityConfirmVaneSizeBindingImpl extends ActivityConfirmVaneSizeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 19 are found by view id; slots 0, 1 and 2 are missing from this table and are
     * found by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inviteFillEnvInfo, 3);
        sViewsWithIds.put(R.id.operateTypeContainer, 4);
        sViewsWithIds.put(R.id.operateType, 5);
        sViewsWithIds.put(R.id.fillEnvInfo, 6);
        sViewsWithIds.put(R.id.waitingCustomerFillEnvInfo, 7);
        sViewsWithIds.put(R.id.toVisit, 8);
        sViewsWithIds.put(R.id.vaneSize, 9);
        sViewsWithIds.put(R.id.vaneSizeOtherContainer, 10);
        sViewsWithIds.put(R.id.vaneSizeWidth, 11);
        sViewsWithIds.put(R.id.vaneSizeLength, 12);
        sViewsWithIds.put(R.id.vaneHeader, 13);
        sViewsWithIds.put(R.id.vaneHole, 14);
        sViewsWithIds.put(R.id.doorThickness, 15);
        sViewsWithIds.put(R.id.envInfoPics, 16);
        sViewsWithIds.put(R.id.vaneHintTitle, 17);
        sViewsWithIds.put(R.id.vaneHintContent, 18);
        sViewsWithIds.put(R.id.confirmBtn2, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityConfirmVaneSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityConfirmVaneSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: doorThickness is slot 15 and
        // envInfoContainer is slot 2. Each cast must match the view actually stored at that slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (com.quavora.common.widget.SelectPicView) bindings[16]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (com.quavora.artisan.ui.view.RadioInputView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.quavora.artisan.ui.view.RadioInputView) bindings[14]
            , (com.quavora.common.view.SettingItemView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RadioButton) bindings[7]
            );
        // envInfoContainer came from slot 2 by its tag, so, unlike the other parent fields, its
        // tag is cleared here along with those of mboundView0 and mboundView1.
        this.envInfoContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1, so the binding reports
        // pending work right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so repeated
        // invalidations lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        return variableSet;
    }

    /**
     * localFieldCount was passed as 0, so no observable field is registered and any change report
     * is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions, a rebind only clears the flags: 0x1 becomes 0, and
     * hasPendingBindings then returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

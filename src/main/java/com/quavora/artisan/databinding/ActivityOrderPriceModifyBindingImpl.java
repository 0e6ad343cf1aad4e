/*
 * Builds the view binding for one inflated layout. A static table maps view ids to slots in a
 * bindings array, the two-argument constructor fills that array from the root, and the
 * three-argument constructor hands the slots to the parent's fields. No layout variable or
 * observable field is bound, so a rebind only clears the dirty flag.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.ui.view.ScoreView;

public class ActivityOrderPriceModifyBindingImpl extends ActivityOrderPriceModifyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no id entry and
        // are read as mboundView0 and mboundView1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modify_count, 2);
        sViewsWithIds.put(R.id.price_prompt, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.install_price_show, 5);
        sViewsWithIds.put(R.id.install_price, 6);
        sViewsWithIds.put(R.id.jump_to_h5_prompt, 7);
        sViewsWithIds.put(R.id.priority_score, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
    }

    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;

    public ActivityOrderPriceModifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slots 0 through 9, one more than the highest slot in sViewsWithIds, so a
        // new view needs both a table entry and a larger count.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityOrderPriceModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing observable is tracked. Each cast index must match
        // the table, e.g. R.id.btn_commit maps to 9, so bindings[9] is passed as the Button.
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (EditText) bindings[4]
                , (TextView) bindings[3]
                , (ScoreView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so the first rebind
        // runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending work, so hasPendingBindings reports true until
            // executeBindings resets it to 0.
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

package com.quavora.artisan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.R;
import com.quavora.common.view.SettingItemView;
import com.quavora.common.view.SinglePicView;
import com.quavora.common.view.TitleBar;

/**
 * Binds the sign-in layout. With no variables, its work is locating views once and clearing tags.
 */
public class ActivityOrderSignBindingImpl extends ActivityOrderSignBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-to-slot map used by mapBindings. Slots 0 and 1 are absent: 0 is the root and 1 is
        // openLockBoxContainer, both located without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(2131231758, 3);
        sViewsWithIds.put(2131231757, 4);
        sViewsWithIds.put(2131232063, 5);
        sViewsWithIds.put(2131231510, 6);
        sViewsWithIds.put(2131231511, 7);
        sViewsWithIds.put(2131231755, 8);
        sViewsWithIds.put(2131231754, 9);
        sViewsWithIds.put(2131231940, 10);
        sViewsWithIds.put(2131231595, 11);
        sViewsWithIds.put(2131231819, 12);
        sViewsWithIds.put(2131231756, 13);
        sViewsWithIds.put(2131232069, 14);
        sViewsWithIds.put(2131231717, 15);
        sViewsWithIds.put(2131231854, 16);
        sViewsWithIds.put(2131232076, 17);
        sViewsWithIds.put(2131232077, 18);
        sViewsWithIds.put(2131231514, 19);
        sViewsWithIds.put(2131231759, 20);
    }

    public final LinearLayout mboundView0;

    public ActivityOrderSignBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is one past the highest slot, 20, which is orderSignSubmit.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityOrderSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the inflated layout. A mismatch throws
        // ClassCastException when the binding is created.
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
        // openLockBoxContainer came from slot 1 rather than from the id map, so its tag is cleared
        // here.
        this.openLockBoxContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single dirty bit because nothing is bound. Invalidation only re-runs an
            // executeBindings that clears the flags.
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

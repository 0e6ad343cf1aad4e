/*
 * Holds the praise-apply views without binding any data. The constructor fills a 5-slot array
 * through mapBindings, hands four id'd views to the parent, keeps the root ScrollView and requests
 * a bind. There are no variables or observed fields, so each bind pass only clears the single
 * dirty bit.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.common.view.SinglePicView;

public class ActivityOrderPraiseApplyBindingImpl extends ActivityOrderPraiseApplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the id'd views that go to the parent constructor; slot 0 is the root
        // view.
        sViewsWithIds.put(R.id.praise_award_amount_tv, 1);
        sViewsWithIds.put(R.id.praise_award_pic, 2);
        sViewsWithIds.put(R.id.submit, 3);
        sViewsWithIds.put(R.id.praise_award_sample_pic, 4);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;

    public ActivityOrderPraiseApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root plus the four views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityOrderPraiseApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, so onFieldChange is never given anything to track.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SinglePicView) bindings[2]
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit and stands for a full refresh. Here that refresh has no
                // values to write.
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
     * Reports every variable id as set and stores nothing, because there is no variable field to
     * hold it.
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

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

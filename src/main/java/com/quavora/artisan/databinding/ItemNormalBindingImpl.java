/*
 * Binds an IItem to a row showing an image, a title and a summary. Setting the item sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings rewrites the image and both texts when either
 * bit is set. The center view is only located, never written.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.R;
import com.quavora.artisan.response.data.IItem;

public class ItemNormalBindingImpl extends ItemNormalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps R.id.center to slot 4, so mapBindings finds that untagged view by its id and places
        // it at bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: tagged views at indices 0 to 3, plus center found by id at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the center view at index 4 and the image at index 1 to the base class; the center
        // view's tag is left untouched because it was found by id, not by tag.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.img.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; 0x2 alone is enough to rebind all three views.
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
        // 13 is the id of the "item" variable
        if (13 == variableId) {
            // A non-IItem value fails at the cast; ids other than 13 return false.
            setItem((IItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable IItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside one lock, so a concurrent setItem triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable IItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemImgUrl = null;
        java.lang.String itemSummary = null;
        // Either a new item (0x1) or a full invalidation (0x2) rebinds everything; there are no
        // partial updates.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves title, image url and summary all null, so the image loader and
            // both text views receive null.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.imgUrl
                itemImgUrl = item.getImgUrl();
                // read item.summary
                itemSummary = item.getSummary();
            }

            // mboundView2 shows the title and mboundView3 the summary.
            com.quavora.common.base.BindingAdapterUtils.imageLoader(this.img, itemImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSummary);
        }
    }
}

/*
 * Shows a NotificationMessage as title, time and summary, with a marker tied to its read state and
 * an action area, and sends row clicks to the message. The message's readObs ObservableBoolean is
 * watched, so the marker updates without the item being set again. Dirty bits are 0x1 for a
 * readObs change, 0x2 for a new item and 0x4 for a full invalidation. Each executeBindings
 * re-registers readObs as local field 0; a later change reaches onFieldChange, which sets 0x1, and
 * returning true lets the base class schedule another pass.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNotificationBindingImpl extends ItemNotificationBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits set at the start, so a bind is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    /**
     * Click listener with source id 1 that calls back into _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback1;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views, indices 0 to 6; none are passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used at index 0 for the item's readObs.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        mCallback1 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is 0x4 here because 0x1 is taken by the readObs change.
                mDirtyFlags = 0x4L;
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
            // Ids other than 13 return false; a wrong type fails at the cast.
            setItem((com.quavora.artisan.db.NotificationMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.db.NotificationMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 marks a new item; OR keeps any pending readObs or full-invalidation bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateRegistration(0, ...) in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemReadObs((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemReadObs(androidx.databinding.ObservableBoolean ItemReadObs, int fieldId) {
        // Only fieldId 0, the whole observable, marks the binding dirty; any other id returns
        // false and schedules nothing.
        switch (fieldId) {
            // 0 means the whole observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a change arriving mid-pass triggers another
            // pass.
            mDirtyFlags = 0;
        }

        @Nullable com.quavora.artisan.db.NotificationMessage item = mItem;
        boolean itemReadObsGet = false;
            // read item.getTime()
        java.lang.String itemGetTime = null;
            // read item.summary
        java.lang.String itemSummary = null;
            // read item.title
        java.lang.String itemTitle = null;
            // read item.actionValid()
        boolean itemActionValid = false;
        int itemReadObsGetViewGONEViewVISIBLE = 0;
            // read item.readObs
        androidx.databinding.ObservableBoolean itemReadObs = null;

        // Any of the three bits means at least the read marker must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


            // Texts and the action area depend only on the item itself, so they are recomputed for
            // 0x2 or 0x4 and skipped when only readObs flipped (0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                if(item != null) {
                    // read item.getTime()
                    itemGetTime = item.getTime();
                    // read item.summary
                    itemSummary = item.summary;
                    // read item.title
                    itemTitle = item.title;
                    // read item.actionValid()
                    itemActionValid = item.actionValid();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemActionValid) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }


        // Fetched on every pass with any bit set, because a new item brings a different
        // observable.
        if (item != null) {
            // read item.readObs
            itemReadObs = item.getReadObs();
        }
        // Moves the listener to the current item's observable, or removes it when that is null, so
        // change events come from the object now shown and not from a replaced one.
        updateRegistration(0, itemReadObs);


            // A null observable or null item leaves the value false, so the marker stays VISIBLE.
            if (itemReadObs != null) {
                // read item.readObs.get()
                itemReadObsGet = itemReadObs.get();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(itemReadObsGet) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


            // read item.readObs.get() ? View.GONE : View.VISIBLE
            itemReadObsGetViewGONEViewVISIBLE = ((itemReadObsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Attached only on full invalidation because the callback reads mItem at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // readObs true hides mboundView1 with GONE; false shows it.
            this.mboundView1.setVisibility(itemReadObsGetViewGONEViewVISIBLE);
        }
        // actionValid() true shows both mboundView5 and mboundView6; false, or a null item, hides
        // both with GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSummary);
            this.mboundView5.setVisibility((itemActionValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.mboundView6.setVisibility((itemActionValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    /**
     * Reads mItem once so the null check and the call use the same object; with no item the click
     * does nothing, otherwise it goes to onActionClicked with the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.quavora.artisan.db.NotificationMessage item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onActionClicked(callbackArg_0);
        }
    }
}

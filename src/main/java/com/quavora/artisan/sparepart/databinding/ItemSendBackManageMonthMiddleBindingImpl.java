/*
 * Binds a MonthMiddle to a layout with a title text, two SettingItemView rows and a second text.
 * It shows the team title, the member detail message as the second row's bottom description, and
 * the already-sent data. Two click listeners with source ids 1 and 2 share one dispatcher that
 * picks the item method by id: the first row calls onMemberClickDetail and the second calls
 * sendBackOrderDetail. setItem sets 0x1 and requests a rebind; executeBindings copies and clears
 * the flags, reads the three getters and updates the views. The 0x2 bit from invalidateAll is what
 * also attaches the listeners.
 */
package com.quavora.artisan.sparepart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;

public class ItemSendBackManageMonthMiddleBindingImpl extends ItemSendBackManageMonthMiddleBinding implements com.quavora.artisan.sparepart.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView2;
    @NonNull
    public final com.quavora.common.view.SettingItemView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback15;

    public ItemSendBackManageMonthMiddleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, 0 to 4, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSendBackManageMonthMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange is never triggered by an observable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.quavora.common.view.SettingItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.quavora.common.view.SettingItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 1);
        // Runs last so the views and both listeners exist before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, dropping the all-ones start and any pending 0x1. The 0x2 bit still
                // passes the 0x3 test, so the texts are refreshed too.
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
        // Only BR.item is handled; other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.quavora.artisan.sparepart.net.vo.MonthMiddle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.sparepart.net.vo.MonthMiddle Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so an update made mid-pass triggers a
            // further pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; later checks read only the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMemberDetailMsg = null;
        java.lang.String itemAleardySendData = null;
        java.lang.String itemTeamTitle = null;
        com.quavora.artisan.sparepart.net.vo.MonthMiddle item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, so the texts and the bottom
                // description are cleared.
                if (item != null) {
                    // read item.memberDetailMsg
                    itemMemberDetailMsg = item.getMemberDetailMsg();
                    // read item.aleardySendData
                    itemAleardySendData = item.getAleardySendData();
                    // read item.teamTitle
                    itemTeamTitle = item.getTeamTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTeamTitle);
            // mboundView3 only gets its bottom description here. mboundView2 receives no item data
            // at all, only a listener below.
            this.mboundView3.setBottomDesc(itemMemberDetailMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAleardySendData);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full rebind; an item change alone leaves them in
            // place.
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The id chosen in the constructor selects the action. An id other than 1 or 2 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.sparepart.net.vo.MonthMiddle item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // Uses the local copy of mItem; with no item the click is ignored.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.onMemberClickDetail(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.sparepart.net.vo.MonthMiddle item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // Same null guard as case 1, applied to the second row's action.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    item.sendBackOrderDetail(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag: 0x1 item changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one SendBackPartsInfoVO to a row showing list id, merchant name, list date, expiration
 * date, three SettingItemView descriptions and a send-back button whose background and visibility
 * follow the item's state. setItem stores the item and marks flag 0x1, and invalidateAll marks
 * flag 0x2. A later executeBindings takes a snapshot of those flags and clears them, copies values
 * from the item into the views under the 0x3 mask, and attaches the five click listeners only
 * under 0x2. Clicks reach _internalCallbackOnClick, which dispatches on the listener's id to a
 * handler on whatever item is current at click time.
 */
package com.quavora.artisan.sparepart.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quavora.artisan.sparepart.BR;
import com.quavora.artisan.sparepart.R$drawable;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.generated.callback.OnClickListener;
import com.quavora.artisan.sparepart.net.vo.SendBackPartsInfoVO;
import com.quavora.common.view.SettingItemView;

public class ItemSendBackPartsBindingImpl extends ItemSendBackPartsBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // record_container is found by its id rather than by a binding tag, and is placed in slot
        // 10 of the bindings array.
        sViewsWithIds.put(R$id.record_container, 10);
    }
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    // listeners
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;

    public ItemSendBackPartsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array, indices 0 to 10, which the second constructor casts
        // into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemSendBackPartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            , (SettingItemView) bindings[6]
            , (SettingItemView) bindings[8]
            , (SettingItemView) bindings[7]
            );
        // Every view located through a binding tag has that tag cleared; the record container in
        // slot 10 is not cleared here.
        this.btnSendBack.setTag(null);
        this.copyPartnerOrderNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sendBackAddress.setTag(null);
        this.sendBackOrder.setTag(null);
        this.sendBackParts.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Leaves mDirtyFlags at 0x2, so the first executeBindings both fills the views from a
        // still-null item and wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so every pending bit is replaced by 0x2. Because
                // 0x2 falls inside the 0x3 mask, both the value block and the listener block of
                // executeBindings run on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while setItem or invalidateAll has marked work that executeBindings has not yet
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((SendBackPartsInfoVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(SendBackPartsInfoVO Item) {
        // The field is written before the flag is set, so a pass that sees 0x1 also sees the new
        // item. Only 0x1 is added, so the listeners are not reattached.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The views update on a later executeBindings, not inside this call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock that setItem uses, so a setItem landing
        // after the snapshot marks 0x1 again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemReceived = false;
        java.lang.String ItemShowListDate = null;
        java.lang.String ItemShowMerchantName = null;
        java.lang.String itemShowSendBackPartsNum = null;
        java.lang.String ItemShowExpirationDate = null;
        java.lang.String ItemShowListId = null;
        SendBackPartsInfoVO item = null;
        java.lang.String itemShowSendBackAddress = null;
        boolean itemCanOperateSendBack = false;
        java.lang.String itemShowSendBackOrderNum = null;
        int itemReceivedViewGONEViewVISIBLE = 0;
        Drawable itemCanOperateSendBackBgBaseButtonBgGrayButton = null;

        item = mItem;
        // This runs when either the item changed (0x1) or everything was invalidated (0x2). With a
        // null item every string stays null and both booleans stay false, so the texts are cleared
        // and the button is visible with the gray background.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.showSendBackPartsNum()
                itemShowSendBackPartsNum = item.showSendBackPartsNum();
                // read Item.received
                ItemReceived = item.received;
                // read Item.showListDate()
                ItemShowListDate = item.showListDate();
                // read Item.showMerchantName()
                ItemShowMerchantName = item.showMerchantName();
                // read Item.showExpirationDate()
                ItemShowExpirationDate = item.showExpirationDate();
                // read Item.showListId()
                ItemShowListId = item.showListId();
                // read Item.showSendBackAddress()
                itemShowSendBackAddress = item.showSendBackAddress();
                // read item.canOperateSendBack()
                itemCanOperateSendBack = item.canOperateSendBack();
                // read Item.showSendBackOrderNum()
                itemShowSendBackOrderNum = item.showSendBackOrderNum();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemCanOperateSendBack) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(ItemReceived) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read item.canOperateSendBack() ? @drawable/bg_base_button : @drawable/bg_gray_button
        itemCanOperateSendBackBgBaseButtonBgGrayButton = getDrawableFromResource(this.btnSendBack, (itemCanOperateSendBack) ? (R$drawable.bg_base_button) : (R$drawable.bg_gray_button));

            // read Item.received ? View.GONE : View.VISIBLE
            itemReceivedViewGONEViewVISIBLE = (ItemReceived) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.btnSendBack, itemCanOperateSendBackBgBaseButtonBgGrayButton);
            this.btnSendBack.setVisibility(itemReceivedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView1, ItemShowListId);
            TextViewBindingAdapter.setText(this.mboundView3, ItemShowMerchantName);
            TextViewBindingAdapter.setText(this.mboundView4, ItemShowListDate);
            TextViewBindingAdapter.setText(this.mboundView5, ItemShowExpirationDate);
            // The three SettingItemView rows take their values through setDesc rather than through
            // a text adapter.
            this.sendBackAddress.setDesc(itemShowSendBackAddress);
            this.sendBackOrder.setDesc(itemShowSendBackOrderNum);
            this.sendBackParts.setDesc(itemShowSendBackPartsNum);
        }
        // Listeners are attached only on a full invalidation. Because they read mItem at click
        // time, changing the item needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSendBack.setOnClickListener(mCallback6);
            this.copyPartnerOrderNumber.setOnClickListener(mCallback2);
            this.sendBackAddress.setOnClickListener(mCallback3);
            this.sendBackOrder.setOnClickListener(mCallback5);
            this.sendBackParts.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        SendBackPartsInfoVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item was read once into a local, so the null check and the handler call see the same
        // object. Ids map as follows: 1 is the copy view calling copyListId, 2 is the address row
        // calling onAddressClicked, 3 is the parts row calling onPartsClicked, 4 is the order row
        // calling onOrderClicked, and 5 is the send-back button calling onSendBackClicked. A null
        // item turns every click into a no-op.
        switch(sourceId) {
            case 1: {
                // event binding
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // listener declared
                    item.copyListId(callbackArg_0);
                }
                break;
            }
            case 5: {
                // event binding
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // listener declared
                    item.onSendBackClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // event binding
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // listener declared
                    item.onPartsClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // event binding
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // listener declared
                    item.onAddressClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // event binding
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // listener declared
                    item.onOrderClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to react to.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x3L): item.received ? View.GONE : View.VISIBLE
        flag 3 (0x4L): item.received ? View.GONE : View.VISIBLE
        flag 4 (0x5L): item.canOperateSendBack() ? @drawable/bg_base_button : @drawable/bg_gray_button
        flag 5 (0x6L): item.canOperateSendBack() ? @drawable/bg_base_button : @drawable/bg_gray_button
    flag mapping end*/
}

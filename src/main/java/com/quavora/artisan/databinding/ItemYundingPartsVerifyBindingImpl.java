/*
 * Binds one spare-part row of a YunDingOrderSparePartsVO to a LinearLayout holding seven
 * TextViews: the name, a view whose visibility follows snManaged, the code, count, worth and
 * replacement-type texts, and a verify action. setItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, reads every displayed value
 * from the item in one block, then writes all views together. The last TextView acts as the verify
 * button: its background, text color, enabled state and visibility all follow the item. Its single
 * click listener leads through _internalCallbackOnClick to the item's toVerifyPage.
 */
package com.quavora.artisan.databinding;

import android.text.TextUtils;
import android.view.View;

import com.quavora.artisan.R;

public class ItemYundingPartsVerifyBindingImpl extends ItemYundingPartsVerifyBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;
    public final android.view.View.OnClickListener mCallback53;

    public ItemYundingPartsVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the eight views of the layout, indexed 0 to 7, which the
        // three-argument constructor casts into mboundView0 to mboundView7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemYundingPartsVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass, which both
        // fills the views and attaches mCallback53.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending 0x1, which costs nothing because executeBindings
                // tests 0x3 and so rereads the item for 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true between any setItem or invalidateAll and the next executeBindings, which
            // is the only place the flags are cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 matches the id passed to notifyPropertyChanged in setItem; other ids are refused with
        // false so the caller can try elsewhere.
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vo.YunDingOrderSparePartsVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.quavora.artisan.response.vo.YunDingOrderSparePartsVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 alone reruns the value block because 0x1 & 0x3 is nonzero, but skips
            // re-attaching the listener because 0x1 & 0x2 is zero.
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
            // Snapshot and clear under the lock: an item set while this pass runs sets new bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavora.artisan.response.vo.YunDingOrderSparePartsVO item = mItem;
        java.lang.String itemListReplacementTypeText = null;
        boolean itemBindMode = false;
        java.lang.String itemListCodeText = null;
        boolean itemSnManaged = false;
        java.lang.String itemListCountText = null;
        boolean itemNeedVerification = false;
        java.lang.String itemName = null;
        boolean itemOutOfStock = false;
        java.lang.String itemReplacementType = null;
        boolean itemShowActionButton = false;
        java.lang.String itemListWorthText = null;
        java.lang.String itemVerifyText = null;
        int itemBindModeViewGONEViewVISIBLE = 0;
        int itemSnManagedViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemNeedVerificationMboundView7AndroidDrawableBgLightButtonMboundView7AndroidDrawableBgGrayButton = null;
        int itemNeedVerificationBaseBlueAndroidColorWhite = 0;
        int itemOutOfStockAndroidColorGrayAndroidColorBlack = 0;
        boolean textUtilsIsEmptyItemReplacementType = false;
        int itemShowActionButtonViewVISIBLEViewGONE = 0;
        int textUtilsIsEmptyItemReplacementTypeViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                    // A null item leaves every string null and every flag false. Traced through
                    // below, that hides mboundView2, mboundView6 and mboundView7, shows
                    // mboundView5 and paints the name black. It also gives the verify view the
                    // gray background, white text and disabled state.
                    if (item != null) {
                        // read item.listReplacementTypeText
                        itemListReplacementTypeText = item.getListReplacementTypeText();
                        // read item.bindMode
                        itemBindMode = item.isBindMode();
                        // read item.listCodeText
                        itemListCodeText = item.getListCodeText();
                        // read item.snManaged
                        itemSnManaged = item.isSnManaged();
                        // read item.listCountText
                        itemListCountText = item.getListCountText();
                        // read item.needVerification
                        itemNeedVerification = item.needVerification;
                        // read item.name
                        itemName = item.name;
                        // read item.outOfStock
                        itemOutOfStock = item.isOutOfStock();
                        // read item.replacementType
                        itemReplacementType = item.replacementType;
                        // read item.showActionButton()
                        itemShowActionButton = item.showActionButton();
                        // read item.listWorthText
                        itemListWorthText = item.getListWorthText();
                        // read item.verifyText
                        itemVerifyText = item.getVerifyText();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    // bindMode only decides whether the worth text mboundView5 is shown: true
                    // gives GONE, false gives VISIBLE.
                    if(itemBindMode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // snManaged true makes mboundView2 VISIBLE and false makes it GONE; no text is
                    // bound to that view here.
                    if(itemSnManaged) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // needVerification drives three properties of mboundView7 at once. True gives
                    // bg_light_button, base_blue text and enabled; false gives bg_gray_button,
                    // white text and disabled.
                    if(itemNeedVerification) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // outOfStock only changes the color of the name in mboundView1: gray when
                    // true, black when false.
                    if(itemOutOfStock) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // showActionButton() alone decides whether mboundView7 is visible,
                    // independently of needVerification. A row can therefore show the verify view
                    // while it is disabled.
                    if(itemShowActionButton) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read item.bindMode ? View.GONE : View.VISIBLE
                itemBindModeViewGONEViewVISIBLE = ((itemBindMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.snManaged ? View.VISIBLE : View.GONE
                itemSnManagedViewVISIBLEViewGONE = ((itemSnManaged) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.needVerification ? @drawable/bg_light_button : @drawable/bg_gray_button
                itemNeedVerificationMboundView7AndroidDrawableBgLightButtonMboundView7AndroidDrawableBgGrayButton = ((itemNeedVerification) ? (getDrawableFromResource(mboundView7, R.drawable.bg_light_button)) : (getDrawableFromResource(mboundView7, R.drawable.bg_gray_button)));
                // read item.needVerification ? @color/base_blue : @color/white
                itemNeedVerificationBaseBlueAndroidColorWhite = getColorFromResource(mboundView7, ((itemNeedVerification) ? (R.color.base_blue) : (R.color.white)));
                // read item.outOfStock ? @color/gray : @color/black
                itemOutOfStockAndroidColorGrayAndroidColorBlack = ((itemOutOfStock) ? (getColorFromResource(mboundView1, R.color.gray)) : (getColorFromResource(mboundView1, R.color.black)));
                // read TextUtils.isEmpty(item.replacementType)
                textUtilsIsEmptyItemReplacementType = TextUtils.isEmpty(itemReplacementType);
                // read item.showActionButton() ? View.VISIBLE : View.GONE
                itemShowActionButtonViewVISIBLEViewGONE = ((itemShowActionButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty is true for null or a zero-length string, so a row with no
                // replacementType hides mboundView6, while any non-empty value shows it.
                if(textUtilsIsEmptyItemReplacementType) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read TextUtils.isEmpty(item.replacementType) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyItemReplacementTypeViewGONEViewVISIBLE = ((textUtilsIsEmptyItemReplacementType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All seven child views are rewritten whenever 0x1 or 0x2 is set. With no per-field bits,
        // any setItem refreshes the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            this.mboundView1.setTextColor(itemOutOfStockAndroidColorGrayAndroidColorBlack);
            this.mboundView2.setVisibility(itemSnManagedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemListCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemListCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemListWorthText);
            this.mboundView5.setVisibility(itemBindModeViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemListReplacementTypeText);
            this.mboundView6.setVisibility(textUtilsIsEmptyItemReplacementTypeViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, itemNeedVerificationMboundView7AndroidDrawableBgLightButtonMboundView7AndroidDrawableBgGrayButton);
            // setEnabled takes needVerification directly. A disabled view delivers no clicks, so
            // toVerifyPage is reached only for items that need verification.
            this.mboundView7.setEnabled(itemNeedVerification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemVerifyText);
            this.mboundView7.setVisibility(itemShowActionButtonViewVISIBLEViewGONE);
            // The drawable and both colors used in this block were resolved from the resources of
            // mboundView7 and mboundView1 in the value block above.
            this.mboundView7.setTextColor(itemNeedVerificationBaseBlueAndroidColorWhite);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first pass
            // and not again after plain setItem calls.
            this.mboundView7.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quavora.artisan.response.vo.YunDingOrderSparePartsVO item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is copied into a local before the test, so a concurrent setItem(null) cannot
        // null it between the check and the call. With no item the click is ignored.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // sourceId is not consulted, so every click through mCallback53 ends here with the
            // clicked view passed on.
            item.toVerifyPage(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

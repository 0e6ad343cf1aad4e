/*
 * Binds one Order to a FlexboxLayout of eighteen TextView tags. Seventeen of the tags are shown or
 * hidden by a boolean or null check on the order, and three of them also carry text. setItem
 * stores the order and raises a dirty bit. executeBindings later takes and clears the bits under
 * the lock, reads the order's fields into locals, and pushes text, tags and visibility to the
 * views. The click listeners are built once in the constructor and attached only on the
 * full-invalidation pass. Each listener routes through _internalCallbackOnClick to the current
 * order's onTagClicked, passing along the clicked view.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the listener interface lets this one object be the target of all eighteen click
 * proxies. Each proxy calls back into _internalCallbackOnClick with the source id it was built
 * with.
 */
public class ItemOrderTagsBakBindingImpl extends ItemOrderTagsBakBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no extra id-only views. mapBindings
     * therefore fills only the nineteen bound slots, with index 0 holding the FlexboxLayout and
     * indices 1 to 18 holding the TextViews.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout mboundView0;
    /**
     * Never hidden by this binding. Its text is the serving name and its tag the serving code of
     * the order's first product, and both are null when there is no first product.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Shows the order's authentication merchant name and is hidden when that name is null. Unlike
     * views 2 to 10 and 12 to 18, it is given no fixed string tag in the constructor.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    /**
     * Shows the order's process name as text and is hidden when that name is null. Its fixed tag
     * is the same string as mboundView16's, so reading the tag gives the same value from either
     * view.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Pending-work bits. 0x1 means setItem changed the order, and 0x2 means a full invalidation
     * that must also attach the click listeners. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows the flags to
     * 0x2. Every later read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback27;
    /**
     * One click proxy per tag view. The number in each name is 21 more than the source id it is
     * built with, and the listener pass puts it on the view whose index equals that id. For
     * example, mCallback31 has id 10 and goes on mboundView10.
     */
    public final android.view.View.OnClickListener mCallback39;
    public final android.view.View.OnClickListener mCallback23;
    public final android.view.View.OnClickListener mCallback35;
    public final android.view.View.OnClickListener mCallback30;
    public final android.view.View.OnClickListener mCallback28;
    public final android.view.View.OnClickListener mCallback36;
    public final android.view.View.OnClickListener mCallback24;
    public final android.view.View.OnClickListener mCallback32;
    public final android.view.View.OnClickListener mCallback31;
    public final android.view.View.OnClickListener mCallback25;
    public final android.view.View.OnClickListener mCallback37;
    public final android.view.View.OnClickListener mCallback33;
    public final android.view.View.OnClickListener mCallback29;
    public final android.view.View.OnClickListener mCallback38;
    public final android.view.View.OnClickListener mCallback26;
    public final android.view.View.OnClickListener mCallback34;
    public final android.view.View.OnClickListener mCallback22;

    public ItemOrderTagsBakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 19-slot array and hands it to the array constructor below,
        // which does all the field setup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemOrderTagsBakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable fields, which matches onFieldChange returning false for every
        // call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        // Tags are cleared on the FlexboxLayout, mboundView1 and mboundView11. The other tag views
        // get fixed strings instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        // Each fixed tag string stays on its view for the life of the binding, because
        // executeBindings calls setTag only on mboundView1. The clicked view, and with it this
        // tag, is what the order's onTagClicked receives.
        this.mboundView10.setTag("OLD_SPARE_PARTS_SEND_BACK");
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag("TMALL_ORDER");
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag("SPARE_PARTS_SEND_BACK");
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag("CUSTOMER_PAYMENT");
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag("CUSTOMER_PAY_ADDITION_FEE");
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag("CONFIRM_VANE_SIZE");
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag("ONESELFT_INSTALL");
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag("EASY_INSTALL");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag("CONFIRM_VANE_SIZE");
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("URGENT_REPAIR");
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag("CUSTOMER_REMINDER");
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // mboundView5 is shown only when item.canceled() returns true. It is the one flag read
        // through a method call rather than a field, and the call is made only when the order is
        // non-null.
        this.mboundView5.setTag("CANCEL");
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag("NEED_TAKING_PRODUCT");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag("AGENT_CHARGE");
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag("TAKING_GOODS");
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag("PROPRIETARY_MERCHANT");
        // Associates this binding with the root view once every view field has been cast and
        // assigned.
        setRootTag(root);
        // listeners
        mCallback27 = new com.quavora.artisan.generated.callback.OnClickListener(this, 6);
        mCallback39 = new com.quavora.artisan.generated.callback.OnClickListener(this, 18);
        mCallback23 = new com.quavora.artisan.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.quavora.artisan.generated.callback.OnClickListener(this, 14);
        mCallback30 = new com.quavora.artisan.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.quavora.artisan.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.quavora.artisan.generated.callback.OnClickListener(this, 15);
        mCallback24 = new com.quavora.artisan.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.quavora.artisan.generated.callback.OnClickListener(this, 11);
        mCallback31 = new com.quavora.artisan.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.quavora.artisan.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.quavora.artisan.generated.callback.OnClickListener(this, 16);
        mCallback33 = new com.quavora.artisan.generated.callback.OnClickListener(this, 12);
        mCallback29 = new com.quavora.artisan.generated.callback.OnClickListener(this, 8);
        mCallback38 = new com.quavora.artisan.generated.callback.OnClickListener(this, 17);
        mCallback26 = new com.quavora.artisan.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.quavora.artisan.generated.callback.OnClickListener(this, 13);
        mCallback22 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings both pushes values and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // the value block runs on either bit of mask 0x3. Example: flags of 0x1 become
                // 0x2, and the next pass still rebinds the values and also reattaches the
                // listeners.
                mDirtyFlags = 0x2L;
        }
        // Asks for executeBindings to run later rather than binding now. Several calls made before
        // that pass all fold their bits into one set of flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the -1 start value, counts as pending. The flags are read
            // under the same lock that setItem and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 13 is accepted, and it is routed through setItem. Any other id returns
        // false and leaves the binding untouched.
        boolean variableSet = true;
        if (13 == variableId) {
            // Passing a non-Order object for id 13 fails this cast with a ClassCastException
            // before anything is stored.
            setItem((com.quavora.artisan.response.vo.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.quavora.artisan.response.vo.Order Item) {
        // The order is stored before the dirty bit is raised, so a pass that sees bit 0x1 reads
        // the new order from mItem. Null is allowed, and it hides every flag-driven tag.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 13, the same id setVariable accepts, then queues a rebind
        // through the base class.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock. A setItem that lands while this
        // method runs raises fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemServingName = null;
        java.lang.String itemServingCode = null;
        boolean itemTakingGoods = false;
        boolean itemUrgentMaintainOrder = false;
        java.lang.String itemAuthenticationMerchantName = null;
        boolean itemTmallOrder = false;
        boolean itemProprietaryMerchantCreated = false;
        java.util.List<com.quavora.artisan.response.vo.AdditionalFeeTypeVO> itemCustomerPayAdditionalFeeTypes = null;
        boolean itemOldPartBackToMerchant = false;
        boolean itemCustomerReminder = false;
        java.lang.String itemYunDingOrderProcessName = null;
        boolean itemAgentCharge = false;
        boolean itemOneselfInstall = false;
        java.util.ArrayList<com.quavora.artisan.response.vo.Product> itemProducts = null;
        boolean itemTakingProduct = false;
        int itemTakingGoodsViewVISIBLEViewGONE = 0;
        boolean itemEasyInstall = false;
        int itemUrgentMaintainOrderViewVISIBLEViewGONE = 0;
        int itemCustomerPayAdditionalFeeTypesJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean itemSparePartsSendBack = false;
        int itemCanceledViewVISIBLEViewGONE = 0;
        int itemTmallOrderViewVISIBLEViewGONE = 0;
        int itemProprietaryMerchantCreatedViewVISIBLEViewGONE = 0;
        boolean itemCustomerPayment = false;
        boolean itemNeedConfirmDoorInfo = false;
        int itemOldPartBackToMerchantViewVISIBLEViewGONE = 0;
        int itemCustomerReminderViewVISIBLEViewGONE = 0;
        boolean itemYunDingOrderProcessNameJavaLangObjectNull = false;
        int itemAgentChargeViewVISIBLEViewGONE = 0;
        int itemOneselfInstallViewVISIBLEViewGONE = 0;
        int itemTakingProductViewVISIBLEViewGONE = 0;
        int itemEasyInstallViewVISIBLEViewGONE = 0;
        int itemSparePartsSendBackViewVISIBLEViewGONE = 0;
        // Reads mItem once into a local, so every value below comes from the same order even if
        // setItem swaps it mid-pass.
        com.quavora.artisan.response.vo.Order item = mItem;
        int itemCustomerPaymentViewVISIBLEViewGONE = 0;
        boolean itemAuthenticationMerchantNameJavaLangObjectNull = false;
        boolean itemCanceled = false;
        int itemNeedConfirmDoorInfoViewVISIBLEViewGONE = 0;

        // Either bit of 0x3, a changed order or a full invalidation, recomputes every value. There
        // is no per-field tracking, so any change rebinds all eighteen tags.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order, every local keeps its default of false or null. Later that
                // makes each flag-driven tag GONE and sets null text on mboundView1, mboundView2
                // and mboundView11.
                if (item != null) {
                    // read item.takingGoods
                    itemTakingGoods = item.takingGoods;
                    // read item.urgentMaintainOrder
                    itemUrgentMaintainOrder = item.urgentMaintainOrder;
                    // read item.canceled()
                    itemCanceled = item.canceled();
                    // read item.tmallOrder
                    itemTmallOrder = item.tmallOrder;
                    // read item.proprietaryMerchantCreated
                    itemProprietaryMerchantCreated = item.proprietaryMerchantCreated;
                    // read item.customerPayAdditionalFeeTypes
                    itemCustomerPayAdditionalFeeTypes = item.customerPayAdditionalFeeTypes;
                    // read item.oldPartBackToMerchant
                    itemOldPartBackToMerchant = item.oldPartBackToMerchant;
                    // read item.customerReminder
                    itemCustomerReminder = item.customerReminder;
                    // read item.yunDingOrderProcessName
                    itemYunDingOrderProcessName = item.yunDingOrderProcessName;
                    // read item.agentCharge
                    itemAgentCharge = item.agentCharge;
                    // read item.oneselfInstall
                    itemOneselfInstall = item.oneselfInstall;
                    // read item.products
                    itemProducts = item.products;
                    // read item.takingProduct
                    itemTakingProduct = item.takingProduct;
                    // read item.easyInstall
                    itemEasyInstall = item.easyInstall;
                    // read item.sparePartsSendBack
                    itemSparePartsSendBack = item.sparePartsSendBack;
                    // read item.customerPayment
                    itemCustomerPayment = item.customerPayment;
                    // read item.authenticationMerchantName
                    itemAuthenticationMerchantName = item.authenticationMerchantName;
                    // read item.needConfirmDoorInfo
                    itemNeedConfirmDoorInfo = item.needConfirmDoorInfo;
                }
            // These branches only set extra bits on the local copy of the flags. They never reach
            // mDirtyFlags, so they have no effect on hasPendingBindings.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTakingGoods) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemUrgentMaintainOrder) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanceled) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTmallOrder) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemProprietaryMerchantCreated) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Tests only for null, not for an empty list, so an order with an empty fee-type
                // list still shows mboundView15.
                if(itemCustomerPayAdditionalFeeTypes != null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOldPartBackToMerchant) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCustomerReminder) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemYunDingOrderProcessName != null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAgentCharge) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOneselfInstall) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTakingProduct) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEasyInstall) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSparePartsSendBack) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;

                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCustomerPayment) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNeedConfirmDoorInfo) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemAuthenticationMerchantName != null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.takingGoods ? View.VISIBLE : View.GONE
                itemTakingGoodsViewVISIBLEViewGONE = ((itemTakingGoods) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.urgentMaintainOrder ? View.VISIBLE : View.GONE
                itemUrgentMaintainOrderViewVISIBLEViewGONE = ((itemUrgentMaintainOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.canceled() ? View.VISIBLE : View.GONE
                itemCanceledViewVISIBLEViewGONE = ((itemCanceled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.tmallOrder ? View.VISIBLE : View.GONE
                itemTmallOrderViewVISIBLEViewGONE = ((itemTmallOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.proprietaryMerchantCreated ? View.VISIBLE : View.GONE
                itemProprietaryMerchantCreatedViewVISIBLEViewGONE = ((itemProprietaryMerchantCreated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.customerPayAdditionalFeeTypes != null ? View.VISIBLE : View.GONE
                itemCustomerPayAdditionalFeeTypesJavaLangObjectNullViewVISIBLEViewGONE = ((itemCustomerPayAdditionalFeeTypes != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.oldPartBackToMerchant ? View.VISIBLE : View.GONE
                itemOldPartBackToMerchantViewVISIBLEViewGONE = ((itemOldPartBackToMerchant) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.customerReminder ? View.VISIBLE : View.GONE
                itemCustomerReminderViewVISIBLEViewGONE = ((itemCustomerReminder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.yunDingOrderProcessName != null
                itemYunDingOrderProcessNameJavaLangObjectNull = (itemYunDingOrderProcessName) != (null);
                // read item.agentCharge ? View.VISIBLE : View.GONE
                itemAgentChargeViewVISIBLEViewGONE = ((itemAgentCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.oneselfInstall ? View.VISIBLE : View.GONE
                itemOneselfInstallViewVISIBLEViewGONE = ((itemOneselfInstall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.takingProduct ? View.VISIBLE : View.GONE
                itemTakingProductViewVISIBLEViewGONE = ((itemTakingProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.easyInstall ? View.VISIBLE : View.GONE
                itemEasyInstallViewVISIBLEViewGONE = ((itemEasyInstall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.sparePartsSendBack ? View.VISIBLE : View.GONE
                itemSparePartsSendBackViewVISIBLEViewGONE = ((itemSparePartsSendBack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.customerPayment ? View.VISIBLE : View.GONE
                itemCustomerPaymentViewVISIBLEViewGONE = ((itemCustomerPayment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.authenticationMerchantName != null
                itemAuthenticationMerchantNameJavaLangObjectNull = (itemAuthenticationMerchantName) != (null);
                // read item.needConfirmDoorInfo ? View.VISIBLE : View.GONE
                itemNeedConfirmDoorInfoViewVISIBLEViewGONE = ((itemNeedConfirmDoorInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (item.products != null) ? (item.products.get(0)) : (null)
                com.quavora.artisan.response.vo.Product itemProductsGet0 = ((itemProducts != null && !itemProducts.isEmpty()) ? (itemProducts.get(0)) : (null));
            // Only the first product is used. A null or empty products list leaves the serving
            // code and name null, so mboundView1 gets null text and a null tag. Example: with
            // products [A, B], A's serving name and code are bound and B is ignored.
            if(itemProductsGet0 != null) {
                // read item.products.get(0).servingCode
                itemServingCode = itemProductsGet0.servingCode;
                // read item.products.get(0).servingName
                itemServingName = itemProductsGet0.servingName;
            }
        }
        // Same mask as the reading block, so values are always computed and applied together in
        // one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Replaces the null tag set in the constructor with the serving code each time the
            // order rebinds.
            this.mboundView1.setTag(itemServingCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemServingName);
            this.mboundView10.setVisibility(itemOldPartBackToMerchantViewVISIBLEViewGONE);
            // Text is set before visibility. A null merchant name gives null text and hides the
            // view, while any non-null name, even an empty one, shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemAuthenticationMerchantName);
            this.mboundView11.setVisibility(((itemAuthenticationMerchantNameJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView12.setVisibility(itemTmallOrderViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(itemSparePartsSendBackViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(itemCustomerPaymentViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(itemCustomerPayAdditionalFeeTypesJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(itemNeedConfirmDoorInfoViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(itemOneselfInstallViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(itemEasyInstallViewVISIBLEViewGONE);
            // Same text-then-visibility pattern as mboundView11. A null process name hides
            // mboundView2, and any non-null string shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemYunDingOrderProcessName);
            this.mboundView2.setVisibility(((itemYunDingOrderProcessNameJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView3.setVisibility(itemUrgentMaintainOrderViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemCustomerReminderViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(itemCanceledViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemTakingProductViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(itemAgentChargeViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(itemTakingGoodsViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(itemProprietaryMerchantCreatedViewVISIBLEViewGONE);
        }
        // Only bit 0x2 from invalidateAll attaches the listeners. A plain setItem (0x1) skips this
        // block, because the proxies never change and read the current order at click time.
        // Example: construction sets 0x2, a setItem before the first pass makes 0x3, and that pass
        // runs both blocks.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs view n with the proxy whose source id is n, for every n from 1 to 18.
            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView10.setOnClickListener(mCallback31);
            this.mboundView11.setOnClickListener(mCallback32);
            this.mboundView12.setOnClickListener(mCallback33);
            this.mboundView13.setOnClickListener(mCallback34);
            this.mboundView14.setOnClickListener(mCallback35);
            this.mboundView15.setOnClickListener(mCallback36);
            this.mboundView16.setOnClickListener(mCallback37);
            this.mboundView17.setOnClickListener(mCallback38);
            this.mboundView18.setOnClickListener(mCallback39);
            this.mboundView2.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback24);
            this.mboundView4.setOnClickListener(mCallback25);
            this.mboundView5.setOnClickListener(mCallback26);
            this.mboundView6.setOnClickListener(mCallback27);
            this.mboundView7.setOnClickListener(mCallback28);
            this.mboundView8.setOnClickListener(mCallback29);
            this.mboundView9.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eighteen cases do the same thing: read mItem once, and if it is non-null, pass the
        // clicked view to the order's onTagClicked. A click while no order is bound does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback22 on mboundView1, the serving-name tag.
            case 1: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                // The null check and the call use the same local, so a setItem(null) made between
                // them cannot cause a NullPointerException here.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // The clicked view itself is passed, so the handler can tell the tags apart by
                    // the view or its tag string rather than by the source id.
                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from mCallback31 on mboundView10.
            case 10: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
            // Source id 18 comes from mCallback39 on mboundView18, the last tag view.
            case 18: {
                // localize variables for thread safety
                // item
                com.quavora.artisan.response.vo.Order item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onTagClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Returns false for every field, because the constructor declares zero observable fields and
     * so no field change ever needs a response.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

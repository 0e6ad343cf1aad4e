/*
 * Binds one OrderPraiseVO to a praise-order row: order id, price, customer, address, product,
 * status, refusal note, a praise picture, and an apply button with its deadline. setItem sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings copies and clears mDirtyFlags, reads every
 * item field when either bit is set, and derives three visibilities from showUploadBtn and from
 * whether praisePicture is null. Three click callbacks share one dispatcher,
 * _internalCallbackOnClick, which uses the source id to choose toCallPhone, toClickPic or
 * toApplyPraise on the current item. The listeners are attached only on a 0x2 pass.
 */
package com.quavora.artisan.databinding;

import android.view.View;

import com.quavora.common.base.BindingAdapterUtils;

public class ItemWaitingApplyPraiseOrderBindingImpl extends ItemWaitingApplyPraiseOrderBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView10;
    public final android.widget.LinearLayout mboundView11;
    public final android.widget.TextView mboundView12;
    public final android.widget.Button mboundView13;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView8;
    public final android.widget.ImageView mboundView9;
    /**
     * Source id 2. It is attached to the image view mboundView9, and its clicks reach toClickPic.
     */
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 3. It is attached to the button mboundView13, and its clicks reach toApplyPraise.
     */
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 1. It is attached to orderDetailCustomerMobile, and its clicks reach toCallPhone.
     */
    public final android.view.View.OnClickListener mCallback5;

    public ItemWaitingApplyPraiseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indices 0 to 13. Slot 4 is the customer mobile view handed to the
        // parent; the other slots fill the mboundView fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemWaitingApplyPraiseOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives a local field count of 0 and the view in slot 4, which it keeps as
        // orderDetailCustomerMobile.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderDetailCustomerMobile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.quavora.artisan.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.quavora.artisan.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Called last so that all fourteen views and the three callbacks exist before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Because executeBindings tests 0x3 for item values and 0x2
                // for listeners, this single bit rebinds both.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 routes to setItem; every other id reports false. A value that is not
        // an OrderPraiseVO throws ClassCastException.
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vo.OrderPraiseVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.quavora.artisan.response.vo.OrderPraiseVO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes texts, visibilities and the image, but not the listeners. ORing
            // preserves a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them inside one lock means a setItem made during this
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrderId = null;
        java.lang.String itemBtnName = null;
        int itemShowUploadBtnViewVISIBLEViewGONE = 0;
        java.lang.String itemCustomerInfo = null;
        int itemPicturePraiseViewVISIBLEViewGONE = 0;
        java.lang.String itemProductName = null;
        java.lang.String itemPraisePicture = null;
        boolean itemPraisePictureNull = false;
        java.lang.String itemRefuseNote = null;
        java.lang.String itemPraiseApplyDeadline = null;
        boolean itemShowUploadBtn = false;
        java.lang.String itemCustomerAddress = null;
        int itemPicturePraiseViewGONEItemPicturePraiseViewVISIBLE = 0;
        com.quavora.artisan.response.vo.OrderPraiseVO item = mItem;
        java.lang.String itemPraisePriceInfo = null;
        java.lang.String itemStatusInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all strings stay null, showUploadBtn is false and praisePicture
                // is null. As a result, the upload row and button are GONE, mboundView10 is
                // VISIBLE and the image is GONE.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.productName;
                    // read item.getPraisePriceInfo()
                    itemPraisePriceInfo = item.getPraisePriceInfo();
                    // read item.getBtnName()
                    itemBtnName = item.getBtnName();
                    // read item.orderId
                    itemOrderId = item.orderId;
                    // read item.getStatusInfo()
                    itemStatusInfo = item.getStatusInfo();
                    // read item.getCustomerInfo()
                    itemCustomerInfo = item.getCustomerInfo();
                    // read item.praiseApplyDeadline
                    itemPraiseApplyDeadline = item.praiseApplyDeadline;
                    // read item.customerAddress
                    itemCustomerAddress = item.customerAddress;
                    // read item.refuseNote
                    itemRefuseNote = item.refuseNote;
                    // read item.showUploadBtn
                    itemShowUploadBtn = item.showUploadBtn;
                    // read item.praisePicture
                    itemPraisePicture = item.praisePicture;
                }
            // The 0x20 or 0x10 bit records which visibility branch was taken. It is set only in
            // the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowUploadBtn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.showUploadBtn ? View.VISIBLE : View.GONE
                itemShowUploadBtnViewVISIBLEViewGONE = ((itemShowUploadBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read item.praisePicture == null
                itemPraisePictureNull = itemPraisePicture == null;
            // praisePicture decides two opposite visibilities. For a non-null picture, mboundView9
            // becomes VISIBLE and mboundView10 GONE; for null it is the reverse, so exactly one of
            // the two is shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPraisePictureNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.praisePicture == null ? View.GONE : View.VISIBLE
                itemPicturePraiseViewGONEItemPicturePraiseViewVISIBLE = ((itemPraisePictureNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.praisePicture == null ? View.VISIBLE : View.GONE
                itemPicturePraiseViewVISIBLEViewGONE = ((itemPraisePictureNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Trace: setItem alone leaves flags at 0x1, so this block runs but the listener block
        // below (0x2) does not. After construction the flags are 0x2, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemOrderId);
            this.mboundView10.setVisibility(itemPicturePraiseViewVISIBLEViewGONE);
            // One showUploadBtn value drives both the mboundView11 container and the mboundView13
            // button, so they appear and disappear together.
            this.mboundView11.setVisibility(itemShowUploadBtnViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemPraiseApplyDeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemBtnName);
            this.mboundView13.setVisibility(itemShowUploadBtnViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPraisePriceInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCustomerInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCustomerAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemStatusInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemRefuseNote);
            this.mboundView9.setVisibility(itemPicturePraiseViewGONEItemPicturePraiseViewVISIBLE);

            // The picture reference goes to BindingAdapterUtils.imageLoader on every item pass,
            // even when it is null and the view has just been hidden.
            BindingAdapterUtils.imageLoader(this.mboundView9, itemPraisePicture);
        }
        // Listeners are attached only on a 0x2 pass, which in practice is the one from
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView9.setOnClickListener(mCallback6);
            this.orderDetailCustomerMobile.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mItem into a local, so a concurrent setItem cannot null it between the
        // check and the call. A null item drops the click, and a source id other than 1 to 3
        // matches no case and does nothing.
        switch(sourceId) {
            // Id 1 comes from the customer mobile view; the clicked view is passed on.
            case 1: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.OrderPraiseVO item = mItem;


                boolean itemNotNull = false;



                itemNotNull = item != null;
                if (itemNotNull) {




                    item.toCallPhone(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from the picture view mboundView9.
            case 2: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.OrderPraiseVO item = mItem;


                boolean itemNotNull = false;



                itemNotNull = item != null;
                if (itemNotNull) {




                    item.toClickPic(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the apply button mboundView13.
            case 3: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.OrderPraiseVO item = mItem;


                boolean itemNotNull = false;



                itemNotNull = item != null;
                if (itemNotNull) {




                    item.toApplyPraise(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

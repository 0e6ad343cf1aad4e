/*
 * Binds a Balance to a withdrawal row. setItem stores the item and raises a dirty bit, and
 * executeBindings copies amount, status, times, transaction number and note onto the views and
 * sets three visibility groups. The dirty bits in mDirtyFlags are guarded by synchronized(this)
 * and shared between the setters and executeBindings. 0x1 marks a new item and 0x2 a full rebind.
 * The detail text view mboundView8 is the click target, and its listener is attached only on a
 * full rebind. A click calls jumpToDetail on the item bound at that moment.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.response.vo.Balance;

public class ItemBalanceWithdrawBindingImpl extends ItemBalanceWithdrawBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four title labels have no bound expression, so they are found by resource id and put in
        // binding slots 9 to 12. The other views are found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // view id -> binding index for views without bound expressions
        sViewsWithIds.put(R.id.item_balance_withdraw_time_title, 9);
        sViewsWithIds.put(R.id.item_balance_withdraw_transaction_number_title, 10);
        sViewsWithIds.put(R.id.item_balance_withdraw_amount_title, 11);
        sViewsWithIds.put(R.id.item_balance_withdraw_status_title, 12);
    }

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView8;
    // listeners
    public final View.OnClickListener mCallback54;

    public ItemBalanceWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots. Slot 0 is the root, slots 1 to 8 hold the bound views, and slots 9
        // to 12 hold the title labels mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemBalanceWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, so the slots are picked out of
        // sequence. For example, slot 3 is the amount value and slot 11 is its title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Only the views found by tag have their tags cleared, so the id-mapped titles keep
        // theirs. itemReceivedAmountTimeTitle is the exception: it has a bound visibility, sits in
        // slot 5 and is cleared.
        this.itemBalanceWithdrawAmount.setTag(null);
        this.itemBalanceWithdrawStatus.setTag(null);
        this.itemBalanceWithdrawTime.setTag(null);
        this.itemBalanceWithdrawTransactionNumber.setTag(null);
        this.itemReceivedAmountTime.setTag(null);
        this.itemReceivedAmountTimeTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 is a text view held only by this class. It carries the detail click and its own
        // visibility.
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.reWithdraw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first pass fills all views and attaches the detail
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due.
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
            setItem((Balance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. The next pass then clears every text and hides the note, detail and
     * received-time views.
     */
    public void setItem(@Nullable Balance Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // The bits are copied and cleared together under the lock, so a setItem during the
            // rest of this pass raises a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayViewDataReWithdrawDataShowNote24 = null;
        java.lang.String displayViewDataReceivedTimeDataExpectedPaymentDate = null;
        java.lang.String displayViewDataAmountDataAmountStr = null;
        int displayViewDataReceivedTimeVISIBLEViewGONE = 0;
        Balance item = mItem;
        int displayViewDataDetailVISIBLEViewGONE = 0;
        java.lang.String itemBalanceWithdrawTransactionNumberDataTransactionNumber = null;
        int displayViewDataReWithdrawVISIBLEViewGONE = 0;
        boolean itemShowNoteText = false;
        boolean itemShowDetail = false;
        java.lang.String itemBalanceWithdrawStatusDataStatusName = null;
        java.lang.String itemBalanceWithdrawTimeDataCreateTime = null;
        boolean itemShowExpectedPaymentDate = false;

        // Runs for 0x1 or 0x2. With a null item all strings stay null and all three flags stay
        // false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.showNote()
                    displayViewDataReWithdrawDataShowNote24 = item.showNote();
                    // read item.createTime
                    itemBalanceWithdrawTimeDataCreateTime = item.createTime;
                    // read item.transactionNumber
                    itemBalanceWithdrawTransactionNumberDataTransactionNumber = item.transactionNumber;
                    // read item.statusName
                    itemBalanceWithdrawStatusDataStatusName = item.statusName;
                    // read item.amountStr
                    displayViewDataAmountDataAmountStr = item.getAmountStr();
                    // read item.expectedPaymentDate
                    displayViewDataReceivedTimeDataExpectedPaymentDate = item.expectedPaymentDate;
                    // read item.showNoteText
                    itemShowNoteText = item.showNoteText();
                    // read item.showDetail
                    itemShowDetail = item.showDetail();
                    // read item.showExpectedPaymentDate
                    itemShowExpectedPaymentDate = item.showExpectedPaymentDate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowNoteText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowDetail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowExpectedPaymentDate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.showNoteText ? View.VISIBLE : View.GONE
                displayViewDataReWithdrawVISIBLEViewGONE = ((itemShowNoteText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showDetail ? View.VISIBLE : View.GONE
                displayViewDataDetailVISIBLEViewGONE = ((itemShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.showExpectedPaymentDate ? View.VISIBLE : View.GONE
                displayViewDataReceivedTimeVISIBLEViewGONE = ((itemShowExpectedPaymentDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceWithdrawAmount, displayViewDataAmountDataAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceWithdrawStatus, itemBalanceWithdrawStatusDataStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceWithdrawTime, itemBalanceWithdrawTimeDataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBalanceWithdrawTransactionNumber, itemBalanceWithdrawTransactionNumberDataTransactionNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemReceivedAmountTime, displayViewDataReceivedTimeDataExpectedPaymentDate);
            // The value and its title share one visibility, so neither shows without the other.
            this.itemReceivedAmountTime.setVisibility(displayViewDataReceivedTimeVISIBLEViewGONE);
            this.itemReceivedAmountTimeTitle.setVisibility(displayViewDataReceivedTimeVISIBLEViewGONE);
            // mboundView8 is visible only when showDetail() is true.
            this.mboundView8.setVisibility(displayViewDataDetailVISIBLEViewGONE);
            // reWithdraw shows the showNote() text, and its visibility follows showNoteText().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reWithdraw, displayViewDataReWithdrawDataShowNote24);
            this.reWithdraw.setVisibility(displayViewDataReWithdrawVISIBLEViewGONE);
        }
        // The listener object is fixed, so it is set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView8.setOnClickListener(mCallback54);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        Balance item = mItem;



        // mItem is read at click time. With no item the click is ignored, and after a setItem the
        // new item receives the click.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.jumpToDetail(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

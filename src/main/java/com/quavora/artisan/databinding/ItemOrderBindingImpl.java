/*
 * Binds one Order object to an order-row view tree through the androidx data binding library. The
 * constructors map the inflated views into 52 slots and keep them in fields. setItem or
 * invalidateAll records what changed as bits in mDirtyFlags and asks for a rebind; executeBindings
 * later takes those bits, reads the order once, derives texts, visibilities and a background, and
 * writes them to the views. Two included bindings, the tags container and the contact record, are
 * invalidated, given the lifecycle owner and executed in step with this one. Clicks on thirteen
 * views come back through numbered OnClickListener wrappers into _internalCallbackOnClick, which
 * calls the matching Order method when an order is set.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavora.artisan.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every click wrapper created in the constructor hands
 * its id and the clicked view back to _internalCallbackOnClick on this instance.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    /**
     * Lists which layouts are included inside this one and which binding slot each included
     * binding takes; it is static, shared by all instances and read by mapBindings in the first
     * constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots, 47 through 51, so
     * mapBindings can still find those views and hand them to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 52 equals the slot count passed to mapBindings: slots 0 to 44 hold tagged
        // views, 45 and 46 the included bindings, and 47 to 51 the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // The root view at slot 0 hosts the item_order_tags layout, whose binding goes to slot 45
        // and reaches the base class as the tags container.
        sIncludes.setIncludes(0, 
            new String[] {"item_order_tags"},
            new int[] {45},
            new int[] {R.layout.item_order_tags});
        // The view at slot 42, kept as mboundView42, hosts customer_contact_record; its binding
        // lands in slot 46 and is kept as mboundView421.
        sIncludes.setIncludes(42, 
            new String[] {"customer_contact_record"},
            new int[] {46},
            new int[] {R.layout.customer_contact_record});
        // Each put pairs a resource id with the slot where mapBindings stores the matching view;
        // for example the view found by action_button_divider goes to slot 51, which the second
        // constructor passes first to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_order_products, 47);
        sViewsWithIds.put(R.id.item_order_agent_amount_container, 48);
        sViewsWithIds.put(R.id.item_order_agent_amount, 49);
        sViewsWithIds.put(R.id.item_order_customer_pay_addition_fee_type_view, 50);
        sViewsWithIds.put(R.id.action_button_divider, 51);
    }
    // views
    @Nullable
    public final android.widget.TextView mboundView11;
    /**
     * Each mboundViewN field holds the view from binding slot N; the LinearLayout fields only get
     * visibility changes, while the TextView fields get text, visibility or a click listener in
     * executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @Nullable
    public final android.widget.TextView mboundView13;
    @Nullable
    public final android.widget.TextView mboundView14;
    @Nullable
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.LinearLayout mboundView16;
    @Nullable
    public final android.widget.TextView mboundView17;
    @Nullable
    public final android.widget.TextView mboundView18;
    @Nullable
    public final android.widget.TextView mboundView20;
    @Nullable
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.LinearLayout mboundView22;
    @Nullable
    public final android.widget.TextView mboundView23;
    @NonNull
    public final android.widget.LinearLayout mboundView24;
    @Nullable
    public final android.widget.TextView mboundView25;
    @Nullable
    public final android.widget.TextView mboundView30;
    @NonNull
    public final android.widget.LinearLayout mboundView32;
    @Nullable
    public final android.widget.TextView mboundView35;
    @NonNull
    public final android.widget.LinearLayout mboundView36;
    @Nullable
    public final android.widget.TextView mboundView37;
    @Nullable
    public final android.widget.TextView mboundView38;
    @Nullable
    public final android.widget.TextView mboundView39;
    @Nullable
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView40;
    @Nullable
    public final android.widget.TextView mboundView41;
    @NonNull
    public final android.widget.LinearLayout mboundView42;
    /**
     * Holds the included contact-record binding from slot 46; its name follows its host view at
     * slot 42, not its own slot. executeBindings passes it the guide tag and runs its pass after
     * this binding's own writes.
     */
    @Nullable
    public final com.quavora.artisan.databinding.CustomerContactRecordBinding mboundView421;
    @Nullable
    public final android.widget.TextView mboundView43;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @Nullable
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @Nullable
    public final android.widget.TextView mboundView9;
    // listeners
    public final View.OnClickListener mCallback15;
    /**
     * Each listener wraps this instance with a fixed id that is always the field suffix minus 8,
     * so mCallback9 reports 1 and mCallback21 reports 13. They are attached to views only when the
     * full-rebind bit 0x4 is set.
     */
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback18;

    /**
     * Entry point for a root view: mapBindings walks the tree once, using sIncludes and
     * sViewsWithIds, and returns the 52-slot array that the second constructor unpacks.
     */
    public ItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed fields; each cast must match the view type at that slot in
     * the layout, or a ClassCastException is thrown here.
     */
    public ItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the tags
        // container, which onFieldChange handles as local field id 0. The remaining arguments fill
        // the base-class view fields in declaration order, drawn from slots that are not in
        // numeric order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[51]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[33]
            , (com.quavora.artisan.databinding.ItemOrderTagsBinding) bindings[45]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            );
        // mapBindings has already placed each view in its slot, so the tag the layout put on the
        // view is no longer needed and is reset to null.
        this.artisanContainer.setTag(null);
        this.artisanScore.setTag(null);
        this.artisanScoreDetail.setTag(null);
        this.copyPartnerOrderNumber.setTag(null);
        this.itemArtisanName.setTag(null);
        this.itemOrder.setTag(null);
        this.itemOrderAction.setTag(null);
        this.itemOrderCustomerContainer.setTag(null);
        this.itemOrderCustomerPayAdditionFeeTypeContainer.setTag(null);
        this.itemOrderIncomeAmount.setTag(null);
        this.itemOrderNoteContainer.setTag(null);
        this.itemOrderNumber.setTag(null);
        this.itemOrderStatus.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        // The included binding is not a view, so it gets no tag reset; setContainedBinding
        // registers it as a child of this binding instead.
        this.mboundView421 = (com.quavora.artisan.databinding.CustomerContactRecordBinding) bindings[46];
        setContainedBinding(this.mboundView421);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderAwardContainer.setTag(null);
        this.partnerOrderNumberContainer.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 7);
        mCallback16 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 6);
        mCallback11 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 11);
        mCallback12 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 9);
        mCallback21 = new OnClickListener(this, 13);
        mCallback20 = new OnClickListener(this, 12);
        mCallback10 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 10);
        // Called last, once all fields and listeners exist, so the first pass sees a complete
        // object with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bit, which loses
                // nothing because 0x4 makes executeBindings redo every step those bits would
                // trigger.
                mDirtyFlags = 0x4L;
        }
        itemTagsContainer.invalidateAll();
        mboundView421.invalidateAll();
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true when this binding has unapplied flag bits or either included binding still has
     * pending work; the lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from a tags change, even though that bit alone
            // changes no view in this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTagsContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView421.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 13, the order; any other id leaves state untouched and returns
     * false. A non-Order value for id 13 fails the cast with ClassCastException, while null passes
     * and clears the item.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setItem((com.quavora.artisan.response.vo.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order and marks bit 0x2, so the next executeBindings recomputes every
     * order-derived value. Bit 0x4 is not set, so the click listeners stay as they are. Passing
     * null makes the next pass apply the default values declared in executeBindings.
     */
    public void setItem(@Nullable com.quavora.artisan.response.vo.Order Item) {
        // The field is written before the flag is set under the lock, so a pass that later takes
        // the lock and sees 0x2 also reads this new order.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 13, the same id setVariable accepts, before asking for
        // the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to both included bindings so all three follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTagsContainer.setLifecycleOwner(lifecycleOwner);
        mboundView421.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0 is the tags container, the only observed field; any other id returns false,
     * which asks for no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTagsContainer((com.quavora.artisan.databinding.ItemOrderTagsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the tags binding marks bit 0x1 and returns true, which makes the base
     * class request a rebind; other field ids are ignored. Bit 0x1 lies outside both the 0x6 and
     * 0x4 masks, so that pass changes no view here and only runs the included bindings at the end.
     */
    public final boolean onChangeItemTagsContainer(com.quavora.artisan.databinding.ItemOrderTagsBinding ItemTagsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes values to views only for the groups whose bits were set, then always runs both
     * included bindings, whatever bits were set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setItem or invalidateAll arriving
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once so every value in this pass comes from the same order even if setItem
        // runs meanwhile.
        com.quavora.artisan.response.vo.Order item = mItem;
        // The defaults below are what the views get when the order is null; the visibility locals
        // start at 0, which equals View.VISIBLE, but each one is overwritten before use.
        boolean itemExtendWarrantyOrder = false;
        boolean itemShowOrderAmount = false;
        java.lang.CharSequence itemFullAddress = null;
        java.lang.String itemLeftProcessName = null;
        java.lang.String itemOrderStatusContent = null;
        java.lang.String itemOrderId = null;
        java.lang.String itemArtisanNote = null;
        java.lang.String itemProcessName = null;
        boolean itemHistory = false;
        java.util.List<com.quavora.artisan.response.vo.AdditionalFeeTypeVO> itemCustomerPayAddtionalFeeTypes = null;
        java.lang.String itemAwardStr = null;
        android.text.SpannableStringBuilder itemOrderAmountStr = null;
        java.lang.String itemShowCustomerMobile = null;
        java.lang.String itemShowGrabOrderTime = null;
        java.lang.String itemCustomerPrivateExtNumber = null;
        java.lang.String itemNote = null;
        java.lang.String itemPartnerOrderNumber = null;
        java.lang.String itemOrderPrompt = null;
        java.lang.Integer itemArtisanServiceTotalScore = null;
        java.lang.String itemArtisanId = null;
        com.quavora.artisan.response.vo.OrderArtisanGuideTagVO itemOrderArtisanGuideTagVO = null;
        java.lang.CharSequence itemOrderTime = null;
        boolean itemShowCustomerAppointTime = false;
        java.lang.String itemTmallOrderUserModifyDesc = null;
        boolean itemShowAssignBtn = false;
        boolean itemRefactoringActivities = false;
        boolean itemShowPartnerOrderContainer = false;
        java.lang.String extendStr = null;
        java.lang.String itemArtisanName = null;
        java.lang.String itemCustomerName = null;
        java.lang.String itemArtisanScore = null;
        boolean itemArtisanNeedExam = false;
        java.lang.String itemUserExpectTime = null;
        java.lang.String itemServingTimeBtnDesc = null;
        boolean itemShowCustomerPrivateExtNumber = false;
        boolean itemShowCustomerInfo = false;
        boolean itemShowContactLine = false;
        boolean itemPraiseAwardOrder = false;
        android.graphics.drawable.Drawable itemOrderBackground = null;
        int extendWarrantyVisibility = 0;
        int orderAmountVisibility = 0;
        int historyVisibility = 0;
        int appointTimeVisibility = 0;
        int assignBtnVisibility = 0;
        int refactoringActivitiesVisibility = 0;
        int partnerOrderContainerVisibility = 0;
        int artisanNeedExamVisibility = 0;
        int privateExtNumberVisibility = 0;
        int customerInfoVisibility = 0;
        int contactLineVisibility = 0;
        int praiseAwardVisibility = 0;
        int leftProcessVisibility = 0;
        int orderStatusVisibility = 0;
        int processNameVisibility = 0;
        int additionalFeeTypesVisibility = 0;
        int noteVisibility = 0;
        int orderPromptVisibility = 0;
        int artisanScoreDetailVisibility = 0;
        int artisanContainerVisibility = 0;
        int tmallModifyDescVisibility = 0;
        int userExpectTimeVisibility = 0;
        int servingTimeBtnVisibility = 0;

        // Runs when bit 0x2 from setItem or 0x4 from invalidateAll is set. Example: flags of 0x1
        // from a tags change give 0x1 & 0x6 = 0, so this block and the view writes below are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null order no getter runs, so each value keeps its default; for example
                // getLeftProcessName() is never called, its text stays null and that view is
                // hidden.
                if (item != null) {
                    // read item.extendWarrantyOrder
                    itemExtendWarrantyOrder = item.extendWarrantyOrder;
                    // read item.showOrderAmount()
                    itemShowOrderAmount = item.showOrderAmount();
                    // read item.getFullAddress()
                    itemFullAddress = item.getFullAddress();
                    // read item.getLeftProcessName()
                    itemLeftProcessName = item.getLeftProcessName();
                    // read item.orderStatusContent
                    itemOrderStatusContent = item.orderStatusContent;
                    // read item.orderId
                    itemOrderId = item.orderId;
                    // read item.getArtisanNote()
                    itemArtisanNote = item.getArtisanNote();
                    // read item.getProcessName()
                    itemProcessName = item.getProcessName();
                    // read item.isHistory()
                    itemHistory = item.isHistory();
                    // read item.customerPayAdditionalFeeTypes
                    itemCustomerPayAddtionalFeeTypes = item.customerPayAdditionalFeeTypes;
                    // read item.getAwardStr()
                    itemAwardStr = item.getAwardStr();
                    // read item.getOrderAmountStr()
                    itemOrderAmountStr = item.getOrderAmountStr();
                    // read item.showCustomerMobile()
                    itemShowCustomerMobile = item.showCustomerMobile();
                    // read item.showGrabOrderTime()
                    itemShowGrabOrderTime = item.showGrabOrderTime();
                    // read item.customerPrivateExtNumber
                    itemCustomerPrivateExtNumber = item.customerPrivateExtNumber;
                    // read item.note
                    itemNote = item.note;
                    // read item.partnerOrderNumber
                    itemPartnerOrderNumber = item.partnerOrderNumber;
                    // read item.getOrderPrompt()
                    itemOrderPrompt = item.getOrderPrompt();
                    // read item.artisanServiceTotalScore
                    itemArtisanServiceTotalScore = item.artisanServiceTotalScore;
                    // read item.artisanId
                    itemArtisanId = item.artisanId;
                    // read item.getOrderArtisanGuideTagVO()
                    itemOrderArtisanGuideTagVO = item.getOrderArtisanGuideTagVO();
                    // read item.getOrderTime()
                    itemOrderTime = item.getOrderTime();
                    // read item.showCustomerAppointTime()
                    itemShowCustomerAppointTime = item.showCustomerAppointTime();
                    // read item.getTmallOrderUserModifyDesc()
                    itemTmallOrderUserModifyDesc = item.getTmallOrderUserModifyDesc();
                    // read item.showAssignBtn()
                    itemShowAssignBtn = item.showAssignBtn();
                    // read item.refactoringActivities
                    itemRefactoringActivities = item.refactoringActivities;
                    // read item.showPartnerOrderContainer()
                    itemShowPartnerOrderContainer = item.showPartnerOrderContainer();
                    // read item.getExtendStr()
                    extendStr = item.getExtendStr();
                    // read item.artisanName
                    itemArtisanName = item.artisanName;
                    // read item.customerName
                    itemCustomerName = item.customerName;
                    // read item.getArtisanScore()
                    itemArtisanScore = item.getArtisanScore();
                    // read item.artisanNeedExam
                    itemArtisanNeedExam = item.artisanNeedExam;
                    // read item.userExpectTime
                    itemUserExpectTime = item.userExpectTime;
                    // read item.getServingTimeBtnDesc()
                    itemServingTimeBtnDesc = item.getServingTimeBtnDesc();
                    // read item.showCustomerPrivateExtNumber()
                    itemShowCustomerPrivateExtNumber = item.showCustomerPrivateExtNumber();
                    // read item.showCustomerInfo()
                    itemShowCustomerInfo = item.showCustomerInfo();
                    // read item.showContactLine()
                    itemShowContactLine = item.showContactLine();
                    // read item.praiseAwardOrder
                    itemPraiseAwardOrder = item.praiseAwardOrder;
                }

                // mark which branch each condition takes in the local flags
                if((dirtyFlags & 0x6L) != 0) {
                    // These branch bits go only into the local copy; mDirtyFlags was cleared
                    // above, so none of them carries over to the next pass.
                    if(itemExtendWarrantyOrder) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowOrderAmount) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemHistory) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowCustomerAppointTime) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowAssignBtn) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemRefactoringActivities) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowPartnerOrderContainer) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemArtisanNeedExam) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowCustomerPrivateExtNumber) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowCustomerInfo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemShowContactLine) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemPraiseAwardOrder) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            // extendWarrantyOrder true shows mboundView8; false makes it GONE, which also frees
            // its space in the layout.
            extendWarrantyVisibility = (itemExtendWarrantyOrder) ? View.VISIBLE : View.GONE;
            // Inverted mapping: showOrderAmount() returning true gives GONE for
            // itemOrderIncomeAmount, and false gives VISIBLE.
            orderAmountVisibility = (itemShowOrderAmount) ? View.GONE : View.VISIBLE;
            // Only null hides the left-process text: an empty string still counts as present,
            // unlike the TextUtils.isEmpty checks next to it, which treat null and "" alike.
            boolean leftProcessNameNull = itemLeftProcessName == null;
            boolean orderStatusContentEmpty = TextUtils.isEmpty(itemOrderStatusContent);
            boolean processNameEmpty = TextUtils.isEmpty(itemProcessName);
            // A history order hides mboundView39, the view whose click calls toModifyArtisanNote;
            // any other order shows it.
            historyVisibility = (itemHistory) ? View.GONE : View.VISIBLE;
            // Any non-null fee-type list counts, even an empty one: it shows the fee container and
            // selects the fee background in the drawable choice below.
            boolean hasAdditionalFeeTypes = itemCustomerPayAddtionalFeeTypes != null;
            boolean noteEmpty = TextUtils.isEmpty(itemNote);
            boolean orderPromptEmpty = TextUtils.isEmpty(itemOrderPrompt);
            boolean artisanScoreNull = itemArtisanServiceTotalScore == null;
            boolean artisanIdNull = itemArtisanId == null;
            appointTimeVisibility = (itemShowCustomerAppointTime) ? View.VISIBLE : View.GONE;
            // A non-null modify description shows mboundView15 even when it is empty; only null
            // hides it.
            boolean hasTmallModifyDesc = itemTmallOrderUserModifyDesc != null;
            assignBtnVisibility = (itemShowAssignBtn) ? View.VISIBLE : View.GONE;
            refactoringActivitiesVisibility = (itemRefactoringActivities) ? View.VISIBLE : View.GONE;
            partnerOrderContainerVisibility = (itemShowPartnerOrderContainer) ? View.VISIBLE : View.GONE;
            // Inverted mapping: artisanNeedExam true hides mboundView24, and false shows it.
            artisanNeedExamVisibility = (itemArtisanNeedExam) ? View.GONE : View.VISIBLE;
            boolean hasUserExpectTime = itemUserExpectTime != null;
            boolean servingTimeBtnDescNull = itemServingTimeBtnDesc == null;
            // Both of these are inverted: when showCustomerPrivateExtNumber() or
            // showCustomerInfo() returns true, the matching container becomes GONE.
            privateExtNumberVisibility = (itemShowCustomerPrivateExtNumber) ? View.GONE : View.VISIBLE;
            customerInfoVisibility = (itemShowCustomerInfo) ? View.GONE : View.VISIBLE;
            // The contact-line value drives two views below, mboundView40 and mboundView42, so
            // they always share one visibility.
            contactLineVisibility = (itemShowContactLine) ? View.VISIBLE : View.GONE;
            praiseAwardVisibility = (itemPraiseAwardOrder) ? View.VISIBLE : View.GONE;

                if((dirtyFlags & 0x6L) != 0) {
                    if(leftProcessNameNull) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderStatusContentEmpty) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(processNameEmpty) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasAdditionalFeeTypes) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(noteEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderPromptEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(artisanScoreNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(artisanIdNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasTmallModifyDesc) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasUserExpectTime) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(servingTimeBtnDescNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // These turn the tests above into view values: a true null or empty test gives GONE,
            // and a true presence test gives VISIBLE.
            leftProcessVisibility = (leftProcessNameNull) ? View.GONE : View.VISIBLE;
            orderStatusVisibility = (orderStatusContentEmpty) ? View.GONE : View.VISIBLE;
            processNameVisibility = (processNameEmpty) ? View.GONE : View.VISIBLE;
            additionalFeeTypesVisibility = (hasAdditionalFeeTypes) ? View.VISIBLE : View.GONE;
            // Chosen by the same test as the fee container: a non-null fee list gives
            // bg_item_order_fee, otherwise bg_item_order, each loaded through itemOrder's
            // resources.
            itemOrderBackground = (hasAdditionalFeeTypes) ? getDrawableFromResource(this.itemOrder, R.drawable.bg_item_order_fee) : getDrawableFromResource(this.itemOrder, R.drawable.bg_item_order);
            noteVisibility = (noteEmpty) ? View.GONE : View.VISIBLE;
            orderPromptVisibility = (orderPromptEmpty) ? View.GONE : View.VISIBLE;
            artisanScoreDetailVisibility = (artisanScoreNull) ? View.GONE : View.VISIBLE;
            artisanContainerVisibility = (artisanIdNull) ? View.GONE : View.VISIBLE;
            tmallModifyDescVisibility = (hasTmallModifyDesc) ? View.VISIBLE : View.GONE;
            userExpectTimeVisibility = (hasUserExpectTime) ? View.VISIBLE : View.GONE;
            // A null serving-time button text makes mboundView18 INVISIBLE rather than GONE, so
            // the button keeps its space in the row while hidden.
            servingTimeBtnVisibility = (servingTimeBtnDescNull) ? View.INVISIBLE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Writes every computed value under the same 0x6 test used to compute them, so locals
            // still at their declared defaults are never applied when only 0x1 was set.
            this.artisanContainer.setVisibility(artisanContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artisanScore, itemArtisanScore);
            this.artisanScoreDetail.setVisibility(artisanScoreDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArtisanName, itemArtisanName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemOrder, itemOrderBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderAction, itemProcessName);
            this.itemOrderAction.setVisibility(processNameVisibility);
            this.itemOrderCustomerContainer.setVisibility(customerInfoVisibility);
            this.itemOrderCustomerPayAdditionFeeTypeContainer.setVisibility(additionalFeeTypesVisibility);
            // The amount text is a SpannableStringBuilder, so any spans built by
            // getOrderAmountStr() reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderIncomeAmount, itemOrderAmountStr);
            this.itemOrderIncomeAmount.setVisibility(orderAmountVisibility);
            this.itemOrderNoteContainer.setVisibility(noteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderNumber, itemOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderStatus, itemOrderStatusContent);
                // Hands the same order, possibly null, to the tags binding; that binding applies
                // it when executeBindingsOn runs at the end of this pass.
                this.itemTagsContainer.setItem(item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemAwardStr);
            this.mboundView12.setVisibility(userExpectTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemUserExpectTime);
            // appointTimeVisibility is applied to both mboundView14 and mboundView16, so the two
            // views appear and disappear together.
            this.mboundView14.setVisibility(appointTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemTmallOrderUserModifyDesc);
            this.mboundView15.setVisibility(tmallModifyDescVisibility);
            this.mboundView16.setVisibility(appointTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, itemOrderTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, itemServingTimeBtnDesc);
            this.mboundView18.setVisibility(servingTimeBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, itemCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, itemShowCustomerMobile);
            this.mboundView22.setVisibility(privateExtNumberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, itemCustomerPrivateExtNumber);
            this.mboundView24.setVisibility(artisanNeedExamVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, itemFullAddress);
            this.mboundView30.setVisibility(assignBtnVisibility);
            this.mboundView32.setVisibility(orderStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, itemNote);
            this.mboundView36.setVisibility(orderPromptVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, itemOrderPrompt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, itemArtisanNote);
            this.mboundView39.setVisibility(historyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPartnerOrderNumber);
            this.mboundView40.setVisibility(contactLineVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, itemShowGrabOrderTime);
            this.mboundView42.setVisibility(contactLineVisibility);
                // Passes the order's guide tag to the contact-record binding, which applies it in
                // its own pass at the end.
                this.mboundView421.setGuideTag(itemOrderArtisanGuideTagVO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, itemLeftProcessName);
            this.mboundView43.setVisibility(leftProcessVisibility);
            this.mboundView6.setVisibility(refactoringActivitiesVisibility);
            this.mboundView8.setVisibility(extendWarrantyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, extendStr);
            this.orderAwardContainer.setVisibility(praiseAwardVisibility);
            this.partnerOrderNumberContainer.setVisibility(partnerOrderContainerVisibility);
        }
        // Listeners are attached only after invalidateAll, not after setItem; each one reads mItem
        // when clicked, so a new order needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.artisanScoreDetail.setOnClickListener(mCallback17);
            this.copyPartnerOrderNumber.setOnClickListener(mCallback10);
            this.itemOrder.setOnClickListener(mCallback9);
            this.itemOrderAction.setOnClickListener(mCallback21);
            this.mboundView18.setOnClickListener(mCallback14);
            this.mboundView21.setOnClickListener(mCallback15);
            this.mboundView25.setOnClickListener(mCallback16);
            this.mboundView30.setOnClickListener(mCallback18);
            this.mboundView39.setOnClickListener(mCallback19);
            this.mboundView43.setOnClickListener(mCallback20);
            this.mboundView7.setOnClickListener(mCallback11);
            this.mboundView8.setOnClickListener(mCallback12);
            this.orderAwardContainer.setOnClickListener(mCallback13);
        }
        // Included bindings run after this binding's views are written and on every pass, so the
        // tags binding applies the order set on it above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemTagsContainer);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView421);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case id comes from one listener built in the constructor; the case reads mItem at
        // click time and does nothing when no order is set. Ids map to views as: 1 itemOrder, 2
        // copyPartnerOrderNumber, 3 mboundView7, 4 mboundView8, 5 orderAwardContainer, 6
        // mboundView18, 7 mboundView21, 8 mboundView25, 9 artisanScoreDetail, 10 mboundView30, 11
        // mboundView39, 12 mboundView43, 13 itemOrderAction.
        switch(sourceId) {
            // Id 1 comes from mCallback9 on itemOrder, the row root, and forwards the clicked view
            // to toDetailPage.
            case 1: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                // The test uses the local copy, so the null check and the call see the same
                // reference even if setItem swaps the order between them.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toDetailPage(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback18 on mboundView30, whose visibility follows
            // showAssignBtn().
            case 10: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onAssignOrderClicked(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mCallback19 on mboundView39, which is hidden for history orders.
            case 11: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toModifyArtisanNote(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback20 on mboundView43, the left-process text that is hidden
            // when getLeftProcessName() is null.
            case 12: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onLeftProcessBtnClicked(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from mCallback21 on itemOrderAction, whose text and visibility both come
            // from getProcessName().
            case 13: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toProcessorPage(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback10 on copyPartnerOrderNumber.
            case 2: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.copyPartnerOrderNum(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback11 on mboundView7.
            case 3: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toReOrderPage(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback12 on mboundView8, the view shown only for
            // extended-warranty orders.
            case 4: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toPolicyPage(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback13 on orderAwardContainer, which is shown only for
            // praise-award orders.
            case 5: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toAwardPage(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback14 on mboundView18, the serving-time button that is
            // INVISIBLE when its text is null.
            case 6: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toChangeTimePage(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback15 on mboundView21, which displays the text from
            // showCustomerMobile().
            case 7: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toCallPhone(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback16 on mboundView25, which displays the full address.
            case 8: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toMapPage(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback17 on artisanScoreDetail, which is hidden when
            // artisanServiceTotalScore is null.
            case 9: {
                // localize variables for thread safety
                com.quavora.artisan.response.vo.Order item = mItem;
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.toArtisanScorePage(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 tags container changed, 0x2 item changed, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an order-detail layout to an OrderDetailVM and to the Order it exposes as orderVO,
 * including one nested tags layout. The constructor resolves 57 view slots, keeps the views it
 * drives, wires three click callbacks and schedules a full bind. Setting the view model,
 * invalidating, or a change reported by the nested tags binding raises bits in mDirtyFlags under
 * the object's lock: 0x1 for the nested binding, 0x2 for the view model and 0x4 for a full rebind.
 * executeBindings takes and clears those bits, reads the view model once, turns nulls and booleans
 * into text, visibility and a background, and pushes them onto the views. Clicks come back through
 * _internalCallbackOnClick, which calls methods on whatever order the view model holds at that
 * moment.
 */
package com.quavora.artisan.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.response.vo.Order;
import com.quavora.artisan.ui.vm.OrderDetailVM;

import java.util.List;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding implements com.quavora.artisan.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: its slot array size matches the 57 slots passed to
     * mapBindings, so every index used here and below (0 to 56) fits.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(57);
    /**
     * Maps view ids to binding slots for views that have ids but are not bound to any expression;
     * their slots are 45 to 56, above the included layout's 44.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tags layout is included inside the view in slot 1 and its binding object lands in
        // slot 44, which the constructor passes up as itemTagsContainer.
        sIncludes.setIncludes(1, new String[] {"item_order_tags"}, new int[] {44}, new int[] {R.layout.item_order_tags});
        // Slots 45 to 56 are filled by id lookup; some of these views go to the superclass
        // constructor, such as the title bar in slot 45 and the copy, modify and apply-fee views.
        sViewsWithIds = new SparseIntArray();
        // The title bar lands in slot 45, which the constructor casts to the common TitleBar type
        // rather than a plain view.
        sViewsWithIds.put(R.id.title_bar, 45);
        sViewsWithIds.put(R.id.partner_order_number_container, 46);
        sViewsWithIds.put(R.id.copy_partner_order_number, 47);
        sViewsWithIds.put(R.id.modify_order_info, 48);
        sViewsWithIds.put(R.id.order_detail_products, 49);
        sViewsWithIds.put(R.id.door_care_container, 50);
        sViewsWithIds.put(R.id.door_care_info, 51);
        sViewsWithIds.put(R.id.to_apply_addition_fee, 52);
        sViewsWithIds.put(R.id.order_reissue_logistic_info, 53);
        sViewsWithIds.put(R.id.show_measurement_result, 54);
        sViewsWithIds.put(R.id.income_detail_container, 55);
        sViewsWithIds.put(R.id.item_order_action, 56);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Root container of the fee panel; its background switches between two drawables depending on
     * whether the order has customer-paid additional fee types.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Shows the order's award string; it sits in the container shown only for praise-award orders.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * Container shown only when the order's user expected time is non-null; mboundView12 inside it
     * shows that time.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    /**
     * Its visibility follows showCustomerAppointTime(), the same value used for mboundView15, so
     * the two are always shown or hidden together.
     */
    @NonNull
    public final android.widget.TextView mboundView13;
    /**
     * Shows the marketplace modify description and is GONE when that description is null, so the
     * text and its visibility never disagree.
     */
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    /**
     * Shows the customer name; this one has no visibility rule, unlike the customer container,
     * which the showCustomerInfo() flag hides.
     */
    @NonNull
    public final android.widget.TextView mboundView19;
    /**
     * Shows the view model's fittings text and is GONE when showFittings() returns null.
     */
    @NonNull
    public final android.widget.TextView mboundView24;
    /**
     * Container for the agent amount; GONE when getAgentAmount() returns null, while mboundView31
     * shows the amount itself.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView30;
    @NonNull
    public final android.widget.TextView mboundView31;
    /**
     * Vane container driven by showVaneContainer(); mboundView35 inside it shows the vane prompt
     * text whatever the container's state.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView34;
    @NonNull
    public final android.widget.TextView mboundView35;
    /**
     * Vane price row, GONE when showVanePrice() returns null; mboundView38 shows that price.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView37;
    @NonNull
    public final android.widget.TextView mboundView38;
    @NonNull
    public final android.widget.TextView mboundView39;
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Shown only when the order's showMeasureData() is true.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView41;
    @NonNull
    public final android.widget.TextView mboundView42;
    /**
     * Shows the left process name, is GONE when it is null, and is the source of click callback 3.
     */
    @NonNull
    public final android.widget.TextView mboundView43;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    /**
     * Bound to no data; it only receives click callback 1, which opens the reorder page.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback42;
    /**
     * Source id 1, set on mboundView6.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback40;
    /**
     * Source id 2, set on the customer mobile text.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback41;

    /**
     * Entry point for inflation: mapBindings walks the root and fills a 57-slot array, using
     * sIncludes for the nested layout and sViewsWithIds for id-only views.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the slot array is built once and shared by the superclass and this class's
        // own view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views with public names to the superclass and keeps the rest as mboundView fields;
     * slot numbers must match the layout mapBindings walked.
     */
    public ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 of that set is the nested tags
        // binding, which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[3]
            , (com.quavora.artisan.databinding.ItemOrderTagsBinding) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[33]
            , (com.quavora.common.view.TitleBar) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[40]
            );
        // Clears the tags the bound views carried so mapBindings could match them to slots; the
        // views have been located, so the tags are no longer needed.
        this.addressContainer.setTag(null);
        this.artisanContainer.setTag(null);
        this.artisanScore.setTag(null);
        this.artisanScoreDetail.setTag(null);
        this.assignArtisan.setTag(null);
        this.changeServingTimeApply.setTag(null);
        this.counterVaneApply.setTag(null);
        this.itemArtisanName.setTag(null);
        this.itemOrderIncomeAmount.setTag(null);
        // Slot 0 is the layout root; it is kept here as a field but gets no data of its own.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderAwardContainer.setTag(null);
        this.orderDetailAddress.setTag(null);
        this.orderDetailCustomerContainer.setTag(null);
        this.orderDetailCustomerMobile.setTag(null);
        this.orderDetailOrderNumber.setTag(null);
        this.orderDetailSurchargeAmountContainer.setTag(null);
        this.orderDetailTime.setTag(null);
        this.orderPolicyContainer.setTag(null);
        this.surchargeApply.setTag(null);
        this.useFitting.setTag(null);
        this.useSendBackParts.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback42 = new com.quavora.artisan.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.quavora.artisan.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.quavora.artisan.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so a setter on another thread
        // cannot lose a bit while executeBindings swaps it out.
        synchronized(this) {
                // Assignment, not OR: a full rebind covers every narrower bit, and in the
                // constructor it replaces the field's all-ones start value with the single 0x4
                // bit.
                mDirtyFlags = 0x4L;
        }
        // The nested tags binding keeps its own flags, so it must be invalidated separately or it
        // would keep stale content.
        itemTagsContainer.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 raised only by the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending when the outer flags are clear but the nested tags binding still
        // has work, so callers that wait for bindings see both layers.
        if (itemTagsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id this layout accepts; it is the same id setVm passes to
        // notifyPropertyChanged.
        if (24 == variableId) {
            setVm((com.quavora.artisan.ui.vm.OrderDetailVM) variable);
        }
        else {
            // Any other id is rejected by returning false, letting a caller tell that the variable
            // does not belong to this layout; nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.quavora.artisan.ui.vm.OrderDetailVM Vm) {
        // The field is written before the flag so executeBindings, which reads mVm after taking
        // the flags, sees the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Only the view-model bit is set, so the next pass rebinds text, visibility and
            // background but skips re-attaching the click listeners.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn that the view-model variable (id 24) changed.
        notifyPropertyChanged(24);
        // A null view model is accepted; the next pass then binds every value from the null branch
        // (see executeBindings).
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested tags binding follows the same lifecycle as this one.
        itemTagsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the nested tags binding, the only observed local field counted in the
        // constructor; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTagsContainer((com.quavora.artisan.databinding.ItemOrderTagsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the nested-binding bit when the tags binding reports fieldId 0 and returns true so a
     * rebind is requested; other field ids return false and change nothing.
     */
    public final boolean onChangeItemTagsContainer(com.quavora.artisan.databinding.ItemOrderTagsBinding ItemTagsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask, so a pass caused only by this change
                    // skips every outer view and just runs executeBindingsOn for the tags layout.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local copy of the flags; bits set by setters while this pass runs stay in
        // mDirtyFlags and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the read means no bit can be set between the two
            // steps and then lost.
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so all values in this pass come from the same
        // object, even if setVm runs meanwhile.
        OrderDetailVM vm = mVm;
        // Every local starts at null, false or 0 so that a null view model or null order still
        // gives defined values for the setters below.
        boolean vmShowModifyFitting = false;
        String vmAgentAmount = null;
        String vmServiceScore = null;
        String vmShowFittings = null;
        CharSequence vmAddress = null;
        String vmShowVanePrice = null;
        Order vmOrderVO = null;
        String vmOrderVOShowCustomerMobile = null;
        String vmOrderVOServingTimeBtnDesc = null;
        String vmOrderVOArtisanName = null;
        boolean vmOrderVOArtisanNeedExam = false;
        String vmOrderVoTmallOrderUserModifyDesc = null;
        boolean vmOrderVOShowModifySendBackBtn = false;
        String vmOrderVOArtisanId = null;
        CharSequence vmOrderVOSendBackFittings = null;
        SpannableStringBuilder vmOrderVOOrderAmountStr = null;
        String vmOrderVOShowVaneBtnText = null;
        boolean vmOrderVOShowMeasureData = false;
        String vmOrderVOOrderId = null;
        boolean vmOrderVOShowOrderAmount = false;
        boolean vmOrderVOShowAssignBtn = false;
        String vmOrderVOExtendStr = null;
        boolean vmOrderVOShowVaneContainer = false;
        String vmOrderVOLeftProcessName = null;
        List<AdditionalFeeTypeVO> vmOrderVOCustomerPayAdditionalFeeTypes = null;
        CharSequence vmOrderVOOrderTime = null;
        String vmOrderVOAwardStr = null;
        String vmOrderVOUserExpectTime = null;
        String vmOrderVOSurchargeBtnText = null;
        boolean vmOrderVOExtendWarrantyOrder = false;
        String vmOrderVOPartnerOrderNumber = null;
        boolean vmOrderVOShowCustomerAppointTime = false;
        boolean vmOrderVORefactoringActivities = false;
        boolean vmOrderVOPraiseAwardOrder = false;
        String vmOrderVONote = null;
        String vmOrderVOVanePrompt = null;
        String vmOrderVOCustomerName = null;
        boolean vmOrderVOShowCustomerInfo = false;
        int vmShowModifyFittingViewVISIBLEViewGONE = 0;
        int vmAgentAmountViewGONEViewVISIBLE = 0;
        int vmServiceScoreViewGONEViewVISIBLE = 0;
        int vmShowFittingsViewGONEViewVISIBLE = 0;
        int vmShowVanePriceViewGONEViewVISIBLE = 0;
        int vmOrderVOArtisanNeedExamViewGONEViewVISIBLE = 0;
        int vmOrderVOShowModifySendBackBtnViewVISIBLEViewGONE = 0;
        int vmOrderVOShowMeasureDataViewVISIBLEViewGONE = 0;
        int vmOrderVOShowOrderAmountViewGONEViewVISIBLE = 0;
        int vmOrderVOShowAssignBtnViewVISIBLEViewGONE = 0;
        int vmOrderVOShowVaneContainerViewVISIBLEViewGONE = 0;
        int vmOrderVOExtendWarrantyOrderViewVISIBLEViewGONE = 0;
        int vmOrderVOShowCustomerAppointTimeViewVISIBLEViewGONE = 0;
        int vmOrderVORefactoringActivitiesViewVISIBLEViewGONE = 0;
        int vmOrderVOPraiseAwardOrderViewVISIBLEViewGONE = 0;
        int vmOrderVOShowCustomerInfoViewGONEViewVISIBLE = 0;
        int vmOrderVOServingTimeBtnDescViewINVISIBLEViewVISIBLE = 0;
        int vmOrderVoTmallOrderUserModifyDescViewVISIBLEViewGONE = 0;
        int vmOrderVOArtisanIdViewGONEViewVISIBLE = 0;
        int vmOrderVOSendBackFittingsViewGONEViewVISIBLE = 0;
        int vmOrderVOShowVaneBtnTextViewGONEViewVISIBLE = 0;
        int vmOrderVOLeftProcessNameViewGONEViewVISIBLE = 0;
        Drawable vmOrderVOCustomerPayAdditionalFeeTypesBackground = null;
        int vmOrderVOUserExpectTimeViewVISIBLEViewGONE = 0;
        int vmOrderVOSurchargeBtnTextViewGONEViewVISIBLE = 0;

        // 0x6 is the view-model bit 0x2 plus the full-rebind bit 0x4. After setVm the flags are
        // 0x2, and 0x2 & 0x6 is 0x2, so values are recomputed; after a nested-only change they are
        // 0x1, which gives 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model none of these reads happen, so every value below comes
                // from its default: for example, the score stays null and the score views go GONE.
                if (vm != null) {
                    // read vm.agentAmount
                    vmAgentAmount = vm.getAgentAmount();
                    // read vm.showModifyFitting()
                    vmShowModifyFitting = vm.showModifyFitting();
                    // read vm.serviceScore
                    vmServiceScore = vm.getServiceScore();
                    // read vm.showFittings()
                    vmShowFittings = vm.showFittings();
                    // read vm.address
                    vmAddress = vm.getAddress();
                    // read vm.showVanePrice()
                    vmShowVanePrice = vm.showVanePrice();
                    // read vm.orderVO
                    vmOrderVO = vm.orderVO;
                }

                // read vm.serviceScore == null
                boolean vmServiceScoreNull = (vmServiceScore) == (null);
                // read vm.showFittings() == null
                boolean vmShowFittingsNull = (vmShowFittings) == (null);
                // read vm.showVanePrice() == null
                boolean vmShowVanePriceNull = (vmShowVanePrice) == (null);
                // read vm.agentAmount == null
                boolean vmAgentAmountNull = (vmAgentAmount) == (null);

                // Records in the local copy which branch each view-model condition took, one bit
                // of a pair per condition; nothing else is read from these bits in this method.
                dirtyFlags |= vmShowModifyFitting ? 0x4000000L : 0x2000000L;
                dirtyFlags |= vmAgentAmountNull ? 0x10000000L : 0x8000000L;
                dirtyFlags |= vmServiceScoreNull ? 0x100L : 0x80L;
                dirtyFlags |= vmShowFittingsNull ? 0x100000000L : 0x80000000L;
                dirtyFlags |= vmShowVanePriceNull ? 0x40000L : 0x20000L;

                // A null order leaves all order values at their defaults, so every flag-driven
                // view takes its false branch and every null-driven view its null branch.
                if (vmOrderVO != null) {
                    // read vm.orderVO.showCustomerMobile()
                    vmOrderVOShowCustomerMobile = vmOrderVO.showCustomerMobile();
                    // read vm.orderVO.getServingTimeBtnDesc()
                    vmOrderVOServingTimeBtnDesc = vmOrderVO.getServingTimeBtnDesc();
                    // read vm.orderVO.artisanName
                    vmOrderVOArtisanName = vmOrderVO.artisanName;
                    // read vm.orderVO.artisanNeedExam
                    vmOrderVOArtisanNeedExam = vmOrderVO.artisanNeedExam;
                    // read vm.orderVO.getTmallOrderUserModifyDesc()
                    vmOrderVoTmallOrderUserModifyDesc = vmOrderVO.getTmallOrderUserModifyDesc();
                    // read vm.orderVO.showModifySendBackBtn()
                    vmOrderVOShowModifySendBackBtn = vmOrderVO.showModifySendBackBtn();
                    // read vm.orderVO.artisanId
                    vmOrderVOArtisanId = vmOrderVO.artisanId;
                    // read vm.orderVO.getSendBackFittings()
                    vmOrderVOSendBackFittings = vmOrderVO.getSendBackFittings();
                    // read vm.orderVO.getOrderAmountStr()
                    vmOrderVOOrderAmountStr = vmOrderVO.getOrderAmountStr();
                    // read vm.orderVO.showVaneBtnText()
                    vmOrderVOShowVaneBtnText = vmOrderVO.showVaneBtnText();
                    // read vm.orderVO.showMeasureData()
                    vmOrderVOShowMeasureData = vmOrderVO.showMeasureData();
                    // read vm.orderVO.orderId
                    vmOrderVOOrderId = vmOrderVO.orderId;
                    // read vm.orderVO.showOrderAmount()
                    vmOrderVOShowOrderAmount = vmOrderVO.showOrderAmount();
                    // read vm.orderVO.showAssignBtn()
                    vmOrderVOShowAssignBtn = vmOrderVO.showAssignBtn();
                    // read vm.orderVO.getExtendStr()
                    vmOrderVOExtendStr = vmOrderVO.getExtendStr();
                    // read vm.orderVO.showVaneContainer()
                    vmOrderVOShowVaneContainer = vmOrderVO.showVaneContainer();
                    // read vm.orderVO.getLeftProcessName()
                    vmOrderVOLeftProcessName = vmOrderVO.getLeftProcessName();
                    // read vm.orderVO.customerPayAdditionalFeeTypes
                    vmOrderVOCustomerPayAdditionalFeeTypes = vmOrderVO.customerPayAdditionalFeeTypes;
                    // read vm.orderVO.getOrderTime()
                    vmOrderVOOrderTime = vmOrderVO.getOrderTime();
                    // read vm.orderVO.getAwardStr()
                    vmOrderVOAwardStr = vmOrderVO.getAwardStr();
                    // read vm.orderVO.userExpectTime
                    vmOrderVOUserExpectTime = vmOrderVO.userExpectTime;
                    // read vm.orderVO.getSurchargeBtnText()
                    vmOrderVOSurchargeBtnText = vmOrderVO.getSurchargeBtnText();
                    // read vm.orderVO.extendWarrantyOrder
                    vmOrderVOExtendWarrantyOrder = vmOrderVO.extendWarrantyOrder;
                    // read vm.orderVO.partnerOrderNumber
                    vmOrderVOPartnerOrderNumber = vmOrderVO.partnerOrderNumber;
                    // read vm.orderVO.showCustomerAppointTime()
                    vmOrderVOShowCustomerAppointTime = vmOrderVO.showCustomerAppointTime();
                    // read vm.orderVO.refactoringActivities
                    vmOrderVORefactoringActivities = vmOrderVO.refactoringActivities;
                    // read vm.orderVO.praiseAwardOrder
                    vmOrderVOPraiseAwardOrder = vmOrderVO.praiseAwardOrder;
                    // read vm.orderVO.note
                    vmOrderVONote = vmOrderVO.note;
                    // read vm.orderVO.showVanePrompt()
                    vmOrderVOVanePrompt = vmOrderVO.showVanePrompt();
                    // read vm.orderVO.customerName
                    vmOrderVOCustomerName = vmOrderVO.customerName;
                    // read vm.orderVO.showCustomerInfo()
                    vmOrderVOShowCustomerInfo = vmOrderVO.showCustomerInfo();
                }

                // Same branch recording for the order's boolean conditions, using bits above those
                // of the view-model conditions so no pair overlaps.
                dirtyFlags |= vmOrderVOArtisanNeedExam ? 0x4000000000000L : 0x2000000000000L;
                dirtyFlags |= vmOrderVOShowModifySendBackBtn ? 0x400000000L : 0x200000000L;
                dirtyFlags |= vmOrderVOShowMeasureData ? 0x10000L : 0x8000L;
                dirtyFlags |= vmOrderVOShowOrderAmount ? 0x1000000000L : 0x800000000L;
                dirtyFlags |= vmOrderVOShowAssignBtn ? 0x400000L : 0x200000L;
                dirtyFlags |= vmOrderVOShowVaneContainer ? 0x400L : 0x200L;
                dirtyFlags |= vmOrderVOExtendWarrantyOrder ? 0x1000000000000L : 0x800000000000L;
                dirtyFlags |= vmOrderVOShowCustomerAppointTime ? 0x40L : 0x20L;
                dirtyFlags |= vmOrderVORefactoringActivities ? 0x100000L : 0x80000L;
                dirtyFlags |= vmOrderVOPraiseAwardOrder ? 0x4000L : 0x2000L;
                dirtyFlags |= vmOrderVOShowCustomerInfo ? 0x4000000000L : 0x2000000000L;

                // read vm.orderVO.getServingTimeBtnDesc() == null
                boolean vmOrderVOServingTimeBtnDescNull = (vmOrderVOServingTimeBtnDesc) == (null);
                // read vm.orderVO.getTmallOrderUserModifyDesc() != null
                boolean vmOrderVoTmallOrderUserModifyDescNotNull = (vmOrderVoTmallOrderUserModifyDesc) != (null);
                // read vm.orderVO.artisanId == null
                boolean vmOrderVOArtisanIdNull = (vmOrderVOArtisanId) == (null);
                // read vm.orderVO.getSendBackFittings() == null
                boolean vmOrderVOSendBackFittingsNull = (vmOrderVOSendBackFittings) == (null);
                // read vm.orderVO.showVaneBtnText() == null
                boolean vmOrderVOShowVaneBtnTextNull = (vmOrderVOShowVaneBtnText) == (null);
                // read vm.orderVO.getLeftProcessName() == null
                boolean vmOrderVOLeftProcessNameNull = (vmOrderVOLeftProcessName) == (null);
                // read vm.orderVO.customerPayAdditionalFeeTypes != null
                boolean vmOrderVOCustomerPayAdditionalFeeTypesNotNull = (vmOrderVOCustomerPayAdditionalFeeTypes) != (null);
                // read vm.orderVO.userExpectTime != null
                boolean vmOrderVOUserExpectTimeNotNull = (vmOrderVOUserExpectTime) != (null);
                // read vm.orderVO.getSurchargeBtnText() == null
                boolean vmOrderVOSurchargeBtnTextNull = (vmOrderVOSurchargeBtnText) == (null);

                // Same branch recording for the order's null checks; mDirtyFlags itself is never
                // touched here, only the local copy.
                dirtyFlags |= vmOrderVOServingTimeBtnDescNull ? 0x400000000000L : 0x200000000000L;
                dirtyFlags |= vmOrderVoTmallOrderUserModifyDescNotNull ? 0x1000000L : 0x800000L;
                dirtyFlags |= vmOrderVOArtisanIdNull ? 0x40000000L : 0x20000000L;
                dirtyFlags |= vmOrderVOSendBackFittingsNull ? 0x10000000000000L : 0x8000000000000L;
                dirtyFlags |= vmOrderVOShowVaneBtnTextNull ? 0x1000L : 0x800L;
                dirtyFlags |= vmOrderVOLeftProcessNameNull ? 0x10L : 0x8L;
                dirtyFlags |= vmOrderVOCustomerPayAdditionalFeeTypesNotNull ? 0x100000000000L : 0x80000000000L;
                dirtyFlags |= vmOrderVOUserExpectTimeNotNull ? 0x10000000000L : 0x8000000000L;
                dirtyFlags |= vmOrderVOSurchargeBtnTextNull ? 0x40000000000L : 0x20000000000L;

                // read vm.showModifyFitting() ? View.VISIBLE : View.GONE
                vmShowModifyFittingViewVISIBLEViewGONE = ((vmShowModifyFitting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.agentAmount == null ? View.GONE : View.VISIBLE
                vmAgentAmountViewGONEViewVISIBLE = ((vmAgentAmountNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.serviceScore == null ? View.GONE : View.VISIBLE
                vmServiceScoreViewGONEViewVISIBLE = ((vmServiceScoreNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.showFittings() == null ? View.GONE : View.VISIBLE
                vmShowFittingsViewGONEViewVISIBLE = ((vmShowFittingsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.showVanePrice() == null ? View.GONE : View.VISIBLE
                vmShowVanePriceViewGONEViewVISIBLE = ((vmShowVanePriceNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.artisanNeedExam ? View.GONE : View.VISIBLE
                vmOrderVOArtisanNeedExamViewGONEViewVISIBLE = ((vmOrderVOArtisanNeedExam) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.showModifySendBackBtn() ? View.VISIBLE : View.GONE
                vmOrderVOShowModifySendBackBtnViewVISIBLEViewGONE = ((vmOrderVOShowModifySendBackBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.showMeasureData() ? View.VISIBLE : View.GONE
                vmOrderVOShowMeasureDataViewVISIBLEViewGONE = ((vmOrderVOShowMeasureData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.showOrderAmount() ? View.GONE : View.VISIBLE
                vmOrderVOShowOrderAmountViewGONEViewVISIBLE = ((vmOrderVOShowOrderAmount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.showAssignBtn() ? View.VISIBLE : View.GONE
                vmOrderVOShowAssignBtnViewVISIBLEViewGONE = ((vmOrderVOShowAssignBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.showVaneContainer() ? View.VISIBLE : View.GONE
                vmOrderVOShowVaneContainerViewVISIBLEViewGONE = ((vmOrderVOShowVaneContainer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.extendWarrantyOrder ? View.VISIBLE : View.GONE
                vmOrderVOExtendWarrantyOrderViewVISIBLEViewGONE = ((vmOrderVOExtendWarrantyOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.showCustomerAppointTime() ? View.VISIBLE : View.GONE
                vmOrderVOShowCustomerAppointTimeViewVISIBLEViewGONE = ((vmOrderVOShowCustomerAppointTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.refactoringActivities ? View.VISIBLE : View.GONE
                vmOrderVORefactoringActivitiesViewVISIBLEViewGONE = ((vmOrderVORefactoringActivities) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.praiseAwardOrder ? View.VISIBLE : View.GONE
                vmOrderVOPraiseAwardOrderViewVISIBLEViewGONE = ((vmOrderVOPraiseAwardOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.showCustomerInfo() ? View.GONE : View.VISIBLE
                vmOrderVOShowCustomerInfoViewGONEViewVISIBLE = ((vmOrderVOShowCustomerInfo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.getServingTimeBtnDesc() == null ? View.INVISIBLE : View.VISIBLE
                vmOrderVOServingTimeBtnDescViewINVISIBLEViewVISIBLE = ((vmOrderVOServingTimeBtnDescNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read vm.orderVO.getTmallOrderUserModifyDesc() != null ? View.VISIBLE : View.GONE
                vmOrderVoTmallOrderUserModifyDescViewVISIBLEViewGONE = ((vmOrderVoTmallOrderUserModifyDescNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.artisanId == null ? View.GONE : View.VISIBLE
                vmOrderVOArtisanIdViewGONEViewVISIBLE = ((vmOrderVOArtisanIdNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.getSendBackFittings() == null ? View.GONE : View.VISIBLE
                vmOrderVOSendBackFittingsViewGONEViewVISIBLE = ((vmOrderVOSendBackFittingsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.showVaneBtnText() == null ? View.GONE : View.VISIBLE
                vmOrderVOShowVaneBtnTextViewGONEViewVISIBLE = ((vmOrderVOShowVaneBtnTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.orderVO.getLeftProcessName() == null ? View.GONE : View.VISIBLE
                vmOrderVOLeftProcessNameViewGONEViewVISIBLE = ((vmOrderVOLeftProcessNameNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // the fee panel background depends on whether the customer pays additional fees
                vmOrderVOCustomerPayAdditionalFeeTypesBackground = ((vmOrderVOCustomerPayAdditionalFeeTypesNotNull) ? (getDrawableFromResource(mboundView1, R.drawable.bg_item_order_fee)) : (getDrawableFromResource(mboundView1, R.drawable.bg_item_order)));
                // read vm.orderVO.userExpectTime != null ? View.VISIBLE : View.GONE
                vmOrderVOUserExpectTimeViewVISIBLEViewGONE = ((vmOrderVOUserExpectTimeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.orderVO.getSurchargeBtnText() == null ? View.GONE : View.VISIBLE
                vmOrderVOSurchargeBtnTextViewGONEViewVISIBLE = ((vmOrderVOSurchargeBtnTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same 0x6 test as above, so values are only pushed when they were just recomputed. With a
        // null view model this block still runs and, for example, makes addressContainer VISIBLE
        // (artisanNeedExam is false), the customer container VISIBLE, the amount VISIBLE and the
        // serving-time button INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            // The address container is hidden when the order needs an exam: artisanNeedExam true
            // gives GONE, false gives VISIBLE.
            this.addressContainer.setVisibility(vmOrderVOArtisanNeedExamViewGONEViewVISIBLE);
            // The artisan container shows only when the order carries an artisan id; a null id
            // gives GONE.
            this.artisanContainer.setVisibility(vmOrderVOArtisanIdViewGONEViewVISIBLE);
            // Score text and both score views share one null check, so when getServingScore is
            // null the text is null and both the score and its detail view are GONE together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artisanScore, vmServiceScore);
            this.artisanScore.setVisibility(vmServiceScoreViewGONEViewVISIBLE);
            this.artisanScoreDetail.setVisibility(vmServiceScoreViewGONEViewVISIBLE);
            // The assign button follows showAssignBtn() directly: true gives VISIBLE, false gives
            // GONE.
            this.assignArtisan.setVisibility(vmOrderVOShowAssignBtnViewVISIBLEViewGONE);
            // The serving-time button uses INVISIBLE, not GONE, for a null description, so it
            // keeps its space in the layout while hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeServingTimeApply, vmOrderVOServingTimeBtnDesc);
            this.changeServingTimeApply.setVisibility(vmOrderVOServingTimeBtnDescViewINVISIBLEViewVISIBLE);
            // The vane button's text and visibility come from the same value: a null
            // showVaneBtnText() empties the text and removes the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterVaneApply, vmOrderVOShowVaneBtnText);
            this.counterVaneApply.setVisibility(vmOrderVOShowVaneBtnTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArtisanName, vmOrderVOArtisanName);
            // The amount is a SpannableStringBuilder, so the styling built by getOrderAmountStr()
            // reaches the view; the view is GONE when showOrderAmount() is true and VISIBLE when
            // it is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOrderIncomeAmount, vmOrderVOOrderAmountStr);
            this.itemOrderIncomeAmount.setVisibility(vmOrderVOShowOrderAmountViewGONEViewVISIBLE);
            // Hands the whole order, possibly null, to the nested tags binding; its own pass runs
            // at the end of this method through executeBindingsOn.
            this.itemTagsContainer.setItem(vmOrderVO);
            // Uses the drawable chosen above: bg_item_order_fee when the additional fee type list
            // is non-null (even if empty), bg_item_order when it is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, vmOrderVOCustomerPayAdditionalFeeTypesBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmOrderVOAwardStr);
            // The expected-time row hides when userExpectTime is null, while mboundView12 still
            // receives that time as its text.
            this.mboundView11.setVisibility(vmOrderVOUserExpectTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmOrderVOUserExpectTime);
            // mboundView13 and mboundView15 both take the appoint-time visibility, so changing
            // that flag shows or hides both.
            this.mboundView13.setVisibility(vmOrderVOShowCustomerAppointTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmOrderVoTmallOrderUserModifyDesc);
            this.mboundView14.setVisibility(vmOrderVoTmallOrderUserModifyDescViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(vmOrderVOShowCustomerAppointTimeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, vmOrderVOCustomerName);
            // The fittings text and its visibility share showFittings(): a null result empties the
            // view and removes it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, vmShowFittings);
            this.mboundView24.setVisibility(vmShowFittingsViewGONEViewVISIBLE);
            // The agent amount container is GONE when getAgentAmount() is null; mboundView31 gets
            // the amount text either way.
            this.mboundView30.setVisibility(vmAgentAmountViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, vmAgentAmount);
            // The vane container follows showVaneContainer(); the vane prompt text is set
            // independently of that visibility.
            this.mboundView34.setVisibility(vmOrderVOShowVaneContainerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, vmOrderVOVanePrompt);
            // The vane price row hides on a null showVanePrice(), and mboundView38 shows the same
            // value.
            this.mboundView37.setVisibility(vmShowVanePriceViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, vmShowVanePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, vmOrderVONote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmOrderVOPartnerOrderNumber);
            // The measurement row is VISIBLE only when showMeasureData() is true.
            this.mboundView41.setVisibility(vmOrderVOShowMeasureDataViewVISIBLEViewGONE);
            // The send-back fittings text is a CharSequence, so any spans it carries are kept; a
            // null value makes the view GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, vmOrderVOSendBackFittings);
            this.mboundView42.setVisibility(vmOrderVOSendBackFittingsViewGONEViewVISIBLE);
            // The left process view shows its name and vanishes when getLeftProcessName() is null,
            // which also leaves its click callback unreachable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, vmOrderVOLeftProcessName);
            this.mboundView43.setVisibility(vmOrderVOLeftProcessNameViewGONEViewVISIBLE);
            // The activities container is shown only when refactoringActivities is true.
            this.mboundView5.setVisibility(vmOrderVORefactoringActivitiesViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmOrderVOExtendStr);
            // The award container is shown only for praise-award orders; mboundView10 inside it
            // shows getAwardStr().
            this.orderAwardContainer.setVisibility(vmOrderVOPraiseAwardOrderViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailAddress, vmAddress);
            // This mapping is inverted: showCustomerInfo() true gives GONE and false gives
            // VISIBLE, so a null order leaves the customer container visible.
            this.orderDetailCustomerContainer.setVisibility(vmOrderVOShowCustomerInfoViewGONEViewVISIBLE);
            // The mobile text comes from showCustomerMobile(), not from a raw field, and the same
            // view receives click callback 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailCustomerMobile, vmOrderVOShowCustomerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailOrderNumber, vmOrderVOOrderId);
            // The surcharge container hides when getSurchargeBtnText() is null, and surchargeApply
            // shows that same text.
            this.orderDetailSurchargeAmountContainer.setVisibility(vmOrderVOSurchargeBtnTextViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailTime, vmOrderVOOrderTime);
            // The policy container is shown only for extended-warranty orders.
            this.orderPolicyContainer.setVisibility(vmOrderVOExtendWarrantyOrderViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surchargeApply, vmOrderVOSurchargeBtnText);
            // Fitting and send-back buttons each follow a boolean: the view model's
            // showModifyFitting() and the order's showModifySendBackBtn().
            this.useFitting.setVisibility(vmShowModifyFittingViewVISIBLEViewGONE);
            this.useSendBackParts.setVisibility(vmOrderVOShowModifySendBackBtnViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind (bit 0x4, from the constructor or
        // invalidateAll). They read mVm at click time, so a later setVm (bit 0x2 only) needs no
        // rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            // Callback 3 goes on the left process view, 1 on mboundView6 and 2 on the customer
            // mobile; the ids must match the switch in _internalCallbackOnClick.
            this.mboundView43.setOnClickListener(mCallback42);
            this.mboundView6.setOnClickListener(mCallback40);
            this.orderDetailCustomerMobile.setOnClickListener(mCallback41);
        }
        // Runs last so the nested tags binding binds the order just passed to it by setItem; it
        // runs on every pass, including one caused only by the 0x1 bit.
        executeBindingsOn(itemTagsContainer);
    }
    /**
     * Entry point for the three click callbacks: the source id set in the constructor picks which
     * order method to call, and the clicked view is passed along.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderDetailVM vm = mVm;

        // Reads the current view model and its order at click time; if either is null the click is
        // dropped without error.
        switch(sourceId) {
            // Source 3, from the left process view: calls onLeftProcessBtnClicked on the current
            // order.
            case 3: {
                // vm != null
                if (vm != null) {
                    // vm.orderVO
                    Order vmOrderVO = vm.orderVO;
                    // The order is null-checked on every click because the view model can hold no
                    // order, and then no order method can be called.
                    if (vmOrderVO != null) {
                        // vm.orderVO.onLeftProcessBtnClicked(callbackArg_0)
                        vmOrderVO.onLeftProcessBtnClicked(callbackArg_0);
                    }
                }
                break;
            }
            // Source 1, from mboundView6: opens the reorder page through the current order.
            case 1: {
                // vm != null
                if (vm != null) {
                    // vm.orderVO
                    Order vmOrderVO = vm.orderVO;
                    if (vmOrderVO != null) {
                        // vm.orderVO.toReOrderPage(callbackArg_0)
                        vmOrderVO.toReOrderPage(callbackArg_0);
                    }
                }
                break;
            }
            // Source 2, from the customer mobile text: asks the current order to place a phone
            // call.
            case 2: {
                // vm != null
                if (vm != null) {
                    // vm.orderVO
                    Order vmOrderVO = vm.orderVO;
                    if (vmOrderVO != null) {
                        // vm.orderVO.toCallPhone(callbackArg_0)
                        vmOrderVO.toCallPhone(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

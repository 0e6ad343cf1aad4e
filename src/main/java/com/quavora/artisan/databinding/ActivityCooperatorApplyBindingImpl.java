/*
 * Binds a PartnerApplyDepositInfoResponse to six text views of one layout. The constructors
 * collect twenty-six views into a slot array via mapBindings, hand them to the parent, then call
 * invalidateAll so a first pass runs. setResponse and invalidateAll only set bits in mDirtyFlags
 * under a lock and request a rebind; executeBindings later takes and clears those bits, reads
 * eight values from the response, formats them through string resources and writes the texts. No
 * observable fields are tracked, so updates come only from setResponse, setVariable or
 * invalidateAll.
 */
package com.quavora.artisan.databinding;

import com.quavora.artisan.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCooperatorApplyBindingImpl extends ActivityCooperatorApplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slot indexes 8–25; slots 0–7 hold the two LinearLayouts and the six
        // text views whose content is bound, and none of them appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.apply_partner_type, 8);
        sViewsWithIds.put(R.id.partner_type3, 9);
        sViewsWithIds.put(R.id.partner_type1, 10);
        sViewsWithIds.put(R.id.partner_type2, 11);
        sViewsWithIds.put(R.id.crowd_source_container, 12);
        sViewsWithIds.put(R.id.crowd_source_amount_hint, 13);
        sViewsWithIds.put(R.id.vane_amount_container, 14);
        sViewsWithIds.put(R.id.parts_package_iv, 15);
        sViewsWithIds.put(R.id.used_effect_pic_iv, 16);
        sViewsWithIds.put(R.id.crowd_source_btn_container, 17);
        sViewsWithIds.put(R.id.pay_deposit_btn, 18);
        sViewsWithIds.put(R.id.order_income_replace_btn, 19);
        sViewsWithIds.put(R.id.need_pay_amount_container, 20);
        sViewsWithIds.put(R.id.iv_help2, 21);
        sViewsWithIds.put(R.id.iv_help, 22);
        sViewsWithIds.put(R.id.cb_agree, 23);
        sViewsWithIds.put(R.id.tv_cooperator_instruct, 24);
        sViewsWithIds.put(R.id.btn_apply, 25);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;

    public ActivityCooperatorApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count and must cover index 25, the highest slot read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its widget type in the parent constructor's parameter order, for example
     * slot 7 to actTotalAmount and slot 25 to btnApply; a wrong slot number throws
     * ClassCastException only if the types differ, otherwise it silently wires the wrong view.
     */
    public ActivityCooperatorApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.RadioGroup) bindings[8]
                , (android.widget.Button) bindings[25]
                , (android.widget.CheckBox) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.Button) bindings[19]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.Button) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
        );
        // Tags are cleared only on the eight views in slots 0–7; the ID-found views keep theirs.
        this.actTotalAmount.setTag(null);
        this.depositAmount.setTag(null);
        this.exchangeRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.totalAmount.setTag(null);
        this.vaneAmount.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first bind even if setResponse is never called; with mResponse still null every
        // format argument is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) requests a full rebind; assigning rather than OR-ing drops flag 0, but
            // executeBindings treats either bit the same through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that setResponse and executeBindings use to change the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the only variable ID accepted, the same ID passed to notifyPropertyChanged in
        // setResponse; other IDs return false, and a value of the wrong type throws
        // ClassCastException.
        if (19 == variableId) {
            setResponse((com.quavora.artisan.response.price.PartnerApplyDepositInfoResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.quavora.artisan.response.price.PartnerApplyDepositInfoResponse Response) {
        // Stored before flag 0 (0x1) is OR-ed in; the OR keeps an invalidateAll bit that is still
        // pending.
        this.mResponse = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that ID 19 changed, then asks the parent to schedule
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so a change is never reported as
        // needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step: a setResponse arriving mid-bind sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six texts come from the same object even if mResponse is
        // replaced during this pass.
        com.quavora.artisan.response.price.PartnerApplyDepositInfoResponse response = mResponse;
        java.lang.String totalAmountText = null;
        java.lang.String actTotalAmountText = null;
        java.lang.String vaneAmountText = null;
        java.lang.String exchangeRateText = null;
        java.lang.String depositAmountText = null;
        java.lang.String mboundView4Text = null;
        java.lang.Object responseTotalAmount = null;
        java.math.BigDecimal responseCounterVanePayAmount = null;
        java.math.BigDecimal responseCounterVaneReturnAmount = null;
        java.math.BigDecimal responseFinalTotalPayAmount = null;
        java.math.BigDecimal responseDepositAmountByType = null;
        java.math.BigDecimal responseVaneAwardAmount = null;
        java.math.BigDecimal responseTransactionRateAmount = null;
        java.lang.String responseTransactionRate2Percent = null;

        // Either flag 0 (setResponse) or flag 1 (invalidateAll) recomputes all six strings; there
        // is no per-field update.
        if ((dirtyFlags & 0x3L) != 0) {
            // When response is null the reads are skipped and every argument stays null, yet the
            // strings are still formatted and written below.
            if (response != null) {
                // read Response.totalAmount
                responseTotalAmount = response.getTotalAmount();
                // read Response.finalTotalPayAmount
                responseFinalTotalPayAmount = response.getFinalTotalPayAmount();
                // read Response.transactionRate2Percent
                responseTransactionRate2Percent = response.getTransactionRate2Percent();
                // read Response.vaneAwardAmount
                responseVaneAwardAmount = response.getVaneAwardAmount();
                // read Response.counterVanePayAmount
                responseCounterVanePayAmount = response.getCounterVanePayAmount();
                // read Response.transactionRateAmount
                responseTransactionRateAmount = response.getTransactionRateAmount();
                // read Response.depositAmountByType
                responseDepositAmountByType = response.getDepositAmountByType();
                // read Response.counterVaneReturnAmount
                responseCounterVaneReturnAmount = response.getCounterVaneReturnAmount();
            }

            // Each getString call fills a format resource with the read values; for example the
            // exchange-rate string takes two arguments and the mboundView4 string three.
            totalAmountText = totalAmount.getResources().getString(R.string.cooperator_total_amount, responseTotalAmount);
            actTotalAmountText = actTotalAmount.getResources().getString(R.string.cooperator_act_total_amount, responseFinalTotalPayAmount);
            vaneAmountText = vaneAmount.getResources().getString(R.string.cooperator_vane_amount, responseCounterVanePayAmount);
            exchangeRateText = exchangeRate.getResources().getString(R.string.cooperator_exchange_rate, responseTransactionRateAmount, responseTransactionRate2Percent);
            depositAmountText = depositAmount.getResources().getString(R.string.cooperator_deposit_amount, responseDepositAmountByType);
            // counterVanePayAmount feeds both the vaneAmount text and this description text.
            mboundView4Text = mboundView4.getResources().getString(R.string.cooperator_vane_desc, responseCounterVanePayAmount, responseCounterVaneReturnAmount, responseVaneAwardAmount);
        }
        // Writes all six texts under the same mask, so they are updated together as a set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actTotalAmount, actTotalAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.depositAmount, depositAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeRate, exchangeRateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, totalAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaneAmount, vaneAmountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
    flag mapping end*/
}

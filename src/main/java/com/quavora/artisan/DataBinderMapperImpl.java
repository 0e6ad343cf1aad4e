/*
 * Maps layout resource ids and root-view tags to binding objects for 66 layouts, and maps tags and
 * int ids back to layout ids and name strings. getDataBinder turns an R.layout id into a dense
 * internal id from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag. It
 * hands ids 1 to 50 to internalGetViewDataBinding0 and 51 to 66 to internalGetViewDataBinding1,
 * and each of those builds the matching binding class only when the tag equals an exact string.
 * getLayoutId goes the other way, from a tag string to an R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All tables are static and filled once in
 * static initializers, so every lookup depends on those blocks having run first, which class
 * initialization guarantees.
 */
package com.quavora.artisan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavora.artisan.databinding.ActApplyRejectOrderBindingImpl;
import com.quavora.artisan.databinding.ActivityAcceptanceNewBindingImpl;
import com.quavora.artisan.databinding.ActivityAddAlipayAccountBindingImpl;
import com.quavora.artisan.databinding.ActivityAddOrderFittingBindingImpl;
import com.quavora.artisan.databinding.ActivityAddOrderServiceAreaBindingImpl;
import com.quavora.artisan.databinding.ActivityAppealDetailBindingImpl;
import com.quavora.artisan.databinding.ActivityArtisanSignatureBindingImpl;
import com.quavora.artisan.databinding.ActivityBalanceRecord2BindingImpl;
import com.quavora.artisan.databinding.ActivityBankCardBindingImpl;
import com.quavora.artisan.databinding.ActivityChangeServingTimeBindingImpl;
import com.quavora.artisan.databinding.ActivityCheckEnvBindingImpl;
import com.quavora.artisan.databinding.ActivityCompleteOrderBindingImpl;
import com.quavora.artisan.databinding.ActivityConfirmVaneApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityConfirmVaneSizeBindingImpl;
import com.quavora.artisan.databinding.ActivityCooperatorApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityCounterVaneUsedApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityCreateAppealRecordBindingImpl;
import com.quavora.artisan.databinding.ActivityCustomerContactFailureBindingImpl;
import com.quavora.artisan.databinding.ActivityCustomerMonitoringFeeApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityCustomerPayBindingImpl;
import com.quavora.artisan.databinding.ActivityGeneralVaneApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityInputSnBindingImpl;
import com.quavora.artisan.databinding.ActivityModifyOrderTagBindingImpl;
import com.quavora.artisan.databinding.ActivityMyBindingImpl;
import com.quavora.artisan.databinding.ActivityOldProductListBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderAdditionFeeApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderDetailBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderInteruptBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderPraiseApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderPriceBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderPriceInstallDetailBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderPriceModifyBindingImpl;
import com.quavora.artisan.databinding.ActivityOrderSignBindingImpl;
import com.quavora.artisan.databinding.ActivityPayVaneOrderBindingImpl;
import com.quavora.artisan.databinding.ActivityResetServerEnvBindingImpl;
import com.quavora.artisan.databinding.ActivitySelectLocationBindingImpl;
import com.quavora.artisan.databinding.ActivitySelectTimeBindingImpl;
import com.quavora.artisan.databinding.ActivityServiceScoreBindingImpl;
import com.quavora.artisan.databinding.ActivitySurchargeApplyBindingImpl;
import com.quavora.artisan.databinding.ActivityTestBindingImpl;
import com.quavora.artisan.databinding.ActivityVaneSaleDetailBindingImpl;
import com.quavora.artisan.databinding.ActivityWithdrawRecordBindingImpl;
import com.quavora.artisan.databinding.ActivityWithdrawTransactionDetailBindingImpl;
import com.quavora.artisan.databinding.ActivityYundingPartsVerifyBindingImpl;
import com.quavora.artisan.databinding.ActivityZhuChengAuthBindingImpl;
import com.quavora.artisan.databinding.CustomerContactRecordBindingImpl;
import com.quavora.artisan.databinding.FragmentOrderHistoryBindingImpl;
import com.quavora.artisan.databinding.FragmentSelectCityBindingImpl;
import com.quavora.artisan.databinding.ItemArtisanScoreBindingImpl;
import com.quavora.artisan.databinding.ItemBalanceBindingImpl;
import com.quavora.artisan.databinding.ItemBalanceWithdrawBindingImpl;
import com.quavora.artisan.databinding.ItemComplainViewBindingImpl;
import com.quavora.artisan.databinding.ItemCompleteMeasureBindingImpl;
import com.quavora.artisan.databinding.ItemDepositBindingImpl;
import com.quavora.artisan.databinding.ItemMerchantWelfareBindingImpl;
import com.quavora.artisan.databinding.ItemNormalBindingImpl;
import com.quavora.artisan.databinding.ItemNotificationBindingImpl;
import com.quavora.artisan.databinding.ItemOrderBindingImpl;
import com.quavora.artisan.databinding.ItemOrderTagsBakBindingImpl;
import com.quavora.artisan.databinding.ItemOrderTagsBindingImpl;
import com.quavora.artisan.databinding.ItemVaneApplyRecordBindingImpl;
import com.quavora.artisan.databinding.ItemWaitingApplyPraiseOrderBindingImpl;
import com.quavora.artisan.databinding.ItemWaitingConfirmVaneOrderBindingImpl;
import com.quavora.artisan.databinding.ItemWithdrawPayPlatformBindingImpl;
import com.quavora.artisan.databinding.ItemYundingPartsVerifyBindingImpl;
import com.quavora.artisan.databinding.ViewDeliveryInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper; it declares no instance fields and
 * reads only the static tables below, so every instance gives the same answers and creating
 * several costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 66 with no gaps or repeats, in the same order as the switch cases.
   * The value alone decides which bind method is used: 1 to 50 go to internalGetViewDataBinding0
   * and 51 to 66 to internalGetViewDataBinding1. No id may be 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "no such layout".
   */
  private static final int LAYOUT_ACTAPPLYREJECTORDER = 1;

  private static final int LAYOUT_ACTIVITYACCEPTANCENEW = 2;

  private static final int LAYOUT_ACTIVITYADDALIPAYACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYADDORDERFITTING = 4;

  private static final int LAYOUT_ACTIVITYADDORDERSERVICEAREA = 5;

  private static final int LAYOUT_ACTIVITYAPPEALDETAIL = 6;

  private static final int LAYOUT_ACTIVITYARTISANSIGNATURE = 7;

  private static final int LAYOUT_ACTIVITYBALANCERECORD2 = 8;

  private static final int LAYOUT_ACTIVITYBANKCARD = 9;

  private static final int LAYOUT_ACTIVITYCHANGESERVINGTIME = 10;

  private static final int LAYOUT_ACTIVITYCHECKENV = 11;

  private static final int LAYOUT_ACTIVITYCOMPLETEORDER = 12;

  private static final int LAYOUT_ACTIVITYCONFIRMVANEAPPLY = 13;

  private static final int LAYOUT_ACTIVITYCONFIRMVANESIZE = 14;

  private static final int LAYOUT_ACTIVITYCOOPERATORAPPLY = 15;

  private static final int LAYOUT_ACTIVITYCOUNTERVANEUSEDAPPLY = 16;

  private static final int LAYOUT_ACTIVITYCREATEAPPEALRECORD = 17;

  private static final int LAYOUT_ACTIVITYCUSTOMERCONTACTFAILURE = 18;

  private static final int LAYOUT_ACTIVITYCUSTOMERMONITORINGFEEAPPLY = 19;

  private static final int LAYOUT_ACTIVITYCUSTOMERPAY = 20;

  private static final int LAYOUT_ACTIVITYGENERALVANEAPPLY = 21;

  private static final int LAYOUT_ACTIVITYINPUTSN = 22;

  private static final int LAYOUT_ACTIVITYMODIFYORDERTAG = 23;

  private static final int LAYOUT_ACTIVITYMY = 24;

  private static final int LAYOUT_ACTIVITYOLDPRODUCTLIST = 25;

  private static final int LAYOUT_ACTIVITYORDERADDITIONFEEAPPLY = 26;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 27;

  private static final int LAYOUT_ACTIVITYORDERINTERUPT = 28;

  private static final int LAYOUT_ACTIVITYORDERPRAISEAPPLY = 29;

  private static final int LAYOUT_ACTIVITYORDERPRICE = 30;

  private static final int LAYOUT_ACTIVITYORDERPRICEINSTALLDETAIL = 31;

  private static final int LAYOUT_ACTIVITYORDERPRICEMODIFY = 32;

  private static final int LAYOUT_ACTIVITYORDERSIGN = 33;

  private static final int LAYOUT_ACTIVITYPAYVANEORDER = 34;

  private static final int LAYOUT_ACTIVITYRESETSERVERENV = 35;

  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 36;

  private static final int LAYOUT_ACTIVITYSELECTTIME = 37;

  private static final int LAYOUT_ACTIVITYSERVICESCORE = 38;

  private static final int LAYOUT_ACTIVITYSURCHARGEAPPLY = 39;

  private static final int LAYOUT_ACTIVITYTEST = 40;

  private static final int LAYOUT_ACTIVITYVANESALEDETAIL = 41;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 42;

  private static final int LAYOUT_ACTIVITYWITHDRAWTRANSACTIONDETAIL = 43;

  private static final int LAYOUT_ACTIVITYYUNDINGPARTSVERIFY = 44;

  private static final int LAYOUT_ACTIVITYZHUCHENGAUTH = 45;

  private static final int LAYOUT_CUSTOMERCONTACTRECORD = 46;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 47;

  private static final int LAYOUT_FRAGMENTSELECTCITY = 48;

  private static final int LAYOUT_ITEMARTISANSCORE = 49;

  /**
   * Id 50 is the highest that internalGetViewDataBinding0 receives: (50-1)/50 = 0. If a new layout
   * were numbered below this one, item_balance would become 51, and its case would then have to
   * sit in internalGetViewDataBinding1; left in the first method it would never be reached, and
   * getDataBinder would get null from the second method instead.
   */
  private static final int LAYOUT_ITEMBALANCE = 50;

  /**
   * Id 51 starts the second group: (51-1)/50 = 1, so getDataBinder sends this layout to
   * internalGetViewDataBinding1, where its case lives.
   */
  private static final int LAYOUT_ITEMBALANCEWITHDRAW = 51;

  private static final int LAYOUT_ITEMCOMPLAINVIEW = 52;

  private static final int LAYOUT_ITEMCOMPLETEMEASURE = 53;

  private static final int LAYOUT_ITEMDEPOSIT = 54;

  private static final int LAYOUT_ITEMMERCHANTWELFARE = 55;

  private static final int LAYOUT_ITEMNORMAL = 56;

  private static final int LAYOUT_ITEMNOTIFICATION = 57;

  private static final int LAYOUT_ITEMORDER = 58;

  private static final int LAYOUT_ITEMORDERTAGS = 59;

  private static final int LAYOUT_ITEMORDERTAGSBAK = 60;

  private static final int LAYOUT_ITEMVANEAPPLYRECORD = 61;

  private static final int LAYOUT_ITEMWAITINGAPPLYPRAISEORDER = 62;

  private static final int LAYOUT_ITEMWAITINGCONFIRMVANEORDER = 63;

  private static final int LAYOUT_ITEMWITHDRAWPAYPLATFORM = 64;

  private static final int LAYOUT_ITEMYUNDINGPARTSVERIFY = 65;

  /**
   * 66 is the highest id and also the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. A further layout would need id 67, a put in both tables, and a case
   * in internalGetViewDataBinding1, whose group covers ids 51 to 100.
   */
  private static final int LAYOUT_VIEWDELIVERYINFO = 66;

  /**
   * Keys are R.layout ids and values are the internal ids 1 to 66, one entry per layout, which
   * matches the initial capacity of 66. A second put with the same R.layout id would overwrite the
   * first, and that layout would then resolve to the later internal id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once during class initialization, before any method can read the table. The keys are
    // R.layout values whose numbers are not visible here; SparseIntArray keeps its keys sorted and
    // answers get by binary search, so the order of these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.act_apply_reject_order, LAYOUT_ACTAPPLYREJECTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_acceptance_new, LAYOUT_ACTIVITYACCEPTANCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_add_alipay_account, LAYOUT_ACTIVITYADDALIPAYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_add_order_fitting, LAYOUT_ACTIVITYADDORDERFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_add_order_service_area, LAYOUT_ACTIVITYADDORDERSERVICEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_appeal_detail, LAYOUT_ACTIVITYAPPEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_artisan_signature, LAYOUT_ACTIVITYARTISANSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_balance_record2, LAYOUT_ACTIVITYBALANCERECORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_bank_card, LAYOUT_ACTIVITYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_change_serving_time, LAYOUT_ACTIVITYCHANGESERVINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_check_env, LAYOUT_ACTIVITYCHECKENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_complete_order, LAYOUT_ACTIVITYCOMPLETEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_confirm_vane_apply, LAYOUT_ACTIVITYCONFIRMVANEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_confirm_vane_size, LAYOUT_ACTIVITYCONFIRMVANESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_cooperator_apply, LAYOUT_ACTIVITYCOOPERATORAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_counter_vane_used_apply, LAYOUT_ACTIVITYCOUNTERVANEUSEDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_create_appeal_record, LAYOUT_ACTIVITYCREATEAPPEALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_customer_contact_failure, LAYOUT_ACTIVITYCUSTOMERCONTACTFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_customer_monitoring_fee_apply, LAYOUT_ACTIVITYCUSTOMERMONITORINGFEEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_customer_pay, LAYOUT_ACTIVITYCUSTOMERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_general_vane_apply, LAYOUT_ACTIVITYGENERALVANEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_input_sn, LAYOUT_ACTIVITYINPUTSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_modify_order_tag, LAYOUT_ACTIVITYMODIFYORDERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_old_product_list, LAYOUT_ACTIVITYOLDPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_addition_fee_apply, LAYOUT_ACTIVITYORDERADDITIONFEEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_interupt, LAYOUT_ACTIVITYORDERINTERUPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_praise_apply, LAYOUT_ACTIVITYORDERPRAISEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_price, LAYOUT_ACTIVITYORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_price_install_detail, LAYOUT_ACTIVITYORDERPRICEINSTALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_price_modify, LAYOUT_ACTIVITYORDERPRICEMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_order_sign, LAYOUT_ACTIVITYORDERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_pay_vane_order, LAYOUT_ACTIVITYPAYVANEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_reset_server_env, LAYOUT_ACTIVITYRESETSERVERENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_select_time, LAYOUT_ACTIVITYSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_service_score, LAYOUT_ACTIVITYSERVICESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_surcharge_apply, LAYOUT_ACTIVITYSURCHARGEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_vane_sale_detail, LAYOUT_ACTIVITYVANESALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_withdraw_transaction_detail, LAYOUT_ACTIVITYWITHDRAWTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_yunding_parts_verify, LAYOUT_ACTIVITYYUNDINGPARTSVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.activity_zhu_cheng_auth, LAYOUT_ACTIVITYZHUCHENGAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.customer_contact_record, LAYOUT_CUSTOMERCONTACTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.fragment_select_city, LAYOUT_FRAGMENTSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_artisan_score, LAYOUT_ITEMARTISANSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_balance, LAYOUT_ITEMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_balance_withdraw, LAYOUT_ITEMBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_complain_view, LAYOUT_ITEMCOMPLAINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_complete_measure, LAYOUT_ITEMCOMPLETEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_deposit, LAYOUT_ITEMDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_merchant_welfare, LAYOUT_ITEMMERCHANTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_normal, LAYOUT_ITEMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_order_tags, LAYOUT_ITEMORDERTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_order_tags_bak, LAYOUT_ITEMORDERTAGSBAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_vane_apply_record, LAYOUT_ITEMVANEAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_waiting_apply_praise_order, LAYOUT_ITEMWAITINGAPPLYPRAISEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_waiting_confirm_vane_order, LAYOUT_ITEMWAITINGCONFIRMVANEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_withdraw_pay_platform, LAYOUT_ITEMWITHDRAWPAYPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.item_yunding_parts_verify, LAYOUT_ITEMYUNDINGPARTSVERIFY);
    // Last of 66 puts, one for each LAYOUT_ constant; every constant appears exactly once as a
    // value, so each internal id is reachable from one R.layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavora.artisan.R.layout.view_delivery_info, LAYOUT_VIEWDELIVERYINFO);
  }

  /**
   * Builds the binding for an internal id from 1 to 50. Each case accepts only the exact string
   * "layout/" + layout name + "_0" as the tag; on a match it constructs a new binding object from
   * the component and view passed in, and on any other tag it throws IllegalArgumentException
   * naming the layout and the tag received. Nothing is cached, so two calls with the same view
   * give two different binding objects.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The LAYOUT_ constants are compile-time int constants, which is what lets them serve as case
    // labels; two constants with the same value in one switch would be a compile error.
    switch(internalId) {
      case  LAYOUT_ACTAPPLYREJECTORDER: {
        // Calling equals on the string literal, not on tag, means a null tag cannot raise
        // NullPointerException here; it simply fails the match and reaches the throw. When called
        // from getDataBinder the tag has already been checked to be non-null.
        if ("layout/act_apply_reject_order_0".equals(tag)) {
          // The binding is constructed only after the tag matches, so a view inflated from a
          // different layout never reaches a constructor that expects this layout's views.
          return new ActApplyRejectOrderBindingImpl(component, view);
        }
        // Example: if the id is 1 but the view's tag is "layout/item_order_0", the message reads
        // "The tag for act_apply_reject_order is invalid. Received: layout/item_order_0". String
        // concatenation prints a null tag as "null".
        throw new IllegalArgumentException("The tag for act_apply_reject_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCEPTANCENEW: {
        if ("layout/activity_acceptance_new_0".equals(tag)) {
          return new ActivityAcceptanceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_acceptance_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDALIPAYACCOUNT: {
        if ("layout/activity_add_alipay_account_0".equals(tag)) {
          return new ActivityAddAlipayAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_alipay_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDORDERFITTING: {
        if ("layout/activity_add_order_fitting_0".equals(tag)) {
          return new ActivityAddOrderFittingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_order_fitting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDORDERSERVICEAREA: {
        if ("layout/activity_add_order_service_area_0".equals(tag)) {
          return new ActivityAddOrderServiceAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_order_service_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPEALDETAIL: {
        if ("layout/activity_appeal_detail_0".equals(tag)) {
          return new ActivityAppealDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appeal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTISANSIGNATURE: {
        if ("layout/activity_artisan_signature_0".equals(tag)) {
          return new ActivityArtisanSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_artisan_signature is invalid. Received: " + tag);
      }
      // The trailing 2 belongs to the layout name, so it sits before the _0 suffix in the tag:
      // "layout/activity_balance_record2_0".
      case  LAYOUT_ACTIVITYBALANCERECORD2: {
        if ("layout/activity_balance_record2_0".equals(tag)) {
          return new ActivityBalanceRecord2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_record2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKCARD: {
        if ("layout/activity_bank_card_0".equals(tag)) {
          return new ActivityBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGESERVINGTIME: {
        if ("layout/activity_change_serving_time_0".equals(tag)) {
          return new ActivityChangeServingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_serving_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKENV: {
        if ("layout/activity_check_env_0".equals(tag)) {
          return new ActivityCheckEnvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_env is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEORDER: {
        if ("layout/activity_complete_order_0".equals(tag)) {
          return new ActivityCompleteOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMVANEAPPLY: {
        if ("layout/activity_confirm_vane_apply_0".equals(tag)) {
          return new ActivityConfirmVaneApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_vane_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMVANESIZE: {
        if ("layout/activity_confirm_vane_size_0".equals(tag)) {
          return new ActivityConfirmVaneSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_vane_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOOPERATORAPPLY: {
        if ("layout/activity_cooperator_apply_0".equals(tag)) {
          return new ActivityCooperatorApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cooperator_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTERVANEUSEDAPPLY: {
        if ("layout/activity_counter_vane_used_apply_0".equals(tag)) {
          return new ActivityCounterVaneUsedApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_counter_vane_used_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEAPPEALRECORD: {
        if ("layout/activity_create_appeal_record_0".equals(tag)) {
          return new ActivityCreateAppealRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_appeal_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERCONTACTFAILURE: {
        if ("layout/activity_customer_contact_failure_0".equals(tag)) {
          return new ActivityCustomerContactFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_contact_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERMONITORINGFEEAPPLY: {
        if ("layout/activity_customer_monitoring_fee_apply_0".equals(tag)) {
          return new ActivityCustomerMonitoringFeeApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_monitoring_fee_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERPAY: {
        if ("layout/activity_customer_pay_0".equals(tag)) {
          return new ActivityCustomerPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERALVANEAPPLY: {
        if ("layout/activity_general_vane_apply_0".equals(tag)) {
          return new ActivityGeneralVaneApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_vane_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTSN: {
        if ("layout/activity_input_sn_0".equals(tag)) {
          return new ActivityInputSnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_sn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYORDERTAG: {
        if ("layout/activity_modify_order_tag_0".equals(tag)) {
          return new ActivityModifyOrderTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_order_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMY: {
        if ("layout/activity_my_0".equals(tag)) {
          return new ActivityMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOLDPRODUCTLIST: {
        if ("layout/activity_old_product_list_0".equals(tag)) {
          return new ActivityOldProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_old_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERADDITIONFEEAPPLY: {
        if ("layout/activity_order_addition_fee_apply_0".equals(tag)) {
          return new ActivityOrderAdditionFeeApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_addition_fee_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERINTERUPT: {
        if ("layout/activity_order_interupt_0".equals(tag)) {
          return new ActivityOrderInteruptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_interupt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPRAISEAPPLY: {
        if ("layout/activity_order_praise_apply_0".equals(tag)) {
          return new ActivityOrderPraiseApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_praise_apply is invalid. Received: " + tag);
      }
      // Three layouts share the activity_order_price prefix. The tag is compared as a whole
      // string, so "layout/activity_order_price_0" matches only id 30, and the install_detail and
      // modify tags match only ids 31 and 32.
      case  LAYOUT_ACTIVITYORDERPRICE: {
        if ("layout/activity_order_price_0".equals(tag)) {
          return new ActivityOrderPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPRICEINSTALLDETAIL: {
        if ("layout/activity_order_price_install_detail_0".equals(tag)) {
          return new ActivityOrderPriceInstallDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_price_install_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPRICEMODIFY: {
        if ("layout/activity_order_price_modify_0".equals(tag)) {
          return new ActivityOrderPriceModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_price_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSIGN: {
        if ("layout/activity_order_sign_0".equals(tag)) {
          return new ActivityOrderSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYVANEORDER: {
        if ("layout/activity_pay_vane_order_0".equals(tag)) {
          return new ActivityPayVaneOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_vane_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETSERVERENV: {
        if ("layout/activity_reset_server_env_0".equals(tag)) {
          return new ActivityResetServerEnvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_server_env is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTLOCATION: {
        if ("layout/activity_select_location_0".equals(tag)) {
          return new ActivitySelectLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTIME: {
        if ("layout/activity_select_time_0".equals(tag)) {
          return new ActivitySelectTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICESCORE: {
        if ("layout/activity_service_score_0".equals(tag)) {
          return new ActivityServiceScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSURCHARGEAPPLY: {
        if ("layout/activity_surcharge_apply_0".equals(tag)) {
          return new ActivitySurchargeApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_surcharge_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVANESALEDETAIL: {
        if ("layout/activity_vane_sale_detail_0".equals(tag)) {
          return new ActivityVaneSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vane_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
        if ("layout/activity_withdraw_record_0".equals(tag)) {
          return new ActivityWithdrawRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWTRANSACTIONDETAIL: {
        if ("layout/activity_withdraw_transaction_detail_0".equals(tag)) {
          return new ActivityWithdrawTransactionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_transaction_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYUNDINGPARTSVERIFY: {
        if ("layout/activity_yunding_parts_verify_0".equals(tag)) {
          return new ActivityYundingPartsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_yunding_parts_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZHUCHENGAUTH: {
        if ("layout/activity_zhu_cheng_auth_0".equals(tag)) {
          return new ActivityZhuChengAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhu_cheng_auth is invalid. Received: " + tag);
      }
      // This layout name has no activity_, fragment_ or item_ prefix; the check does not look at
      // prefixes and only compares the full tag.
      case  LAYOUT_CUSTOMERCONTACTRECORD: {
        if ("layout/customer_contact_record_0".equals(tag)) {
          return new CustomerContactRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_contact_record is invalid. Received: " + tag);
      }
      // Fragment and item layouts go through the same tag rule as activity layouts; nothing in
      // this method treats one kind of layout differently from another.
      case  LAYOUT_FRAGMENTORDERHISTORY: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new FragmentOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCITY: {
        if ("layout/fragment_select_city_0".equals(tag)) {
          return new FragmentSelectCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTISANSCORE: {
        if ("layout/item_artisan_score_0".equals(tag)) {
          return new ItemArtisanScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_artisan_score is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. The next layout, item_balance_withdraw, has id 51,
      // and (51-1)/50 = 1 sends it to internalGetViewDataBinding1 instead.
      case  LAYOUT_ITEMBALANCE: {
        if ("layout/item_balance_0".equals(tag)) {
          return new ItemBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
      }
    }
    // The lookup table only holds values 1 to 66, and every id from 1 to 50 has a case above.
    // Through getDataBinder this line is therefore not reached. A direct caller passing any other
    // id gets null.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 66. getDataBinder sends ids 51 to 100 here, but the
   * table never yields anything above 66, so every routed id has a case. It applies the same tag
   * rule as internalGetViewDataBinding0: an exact "layout/<name>_0" match is required, and a
   * non-null mismatch throws IllegalArgumentException.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases here use ids 51 to 66 and none of them repeats an id from
    // internalGetViewDataBinding0. If an id were placed in both methods, only the copy in the
    // method its group maps to would ever be reached through getDataBinder.
    switch(internalId) {
      // Id 51 is the lowest case here; getDataBinder computes (51-1)/50 = 1 for it.
      case  LAYOUT_ITEMBALANCEWITHDRAW: {
        if ("layout/item_balance_withdraw_0".equals(tag)) {
          return new ItemBalanceWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_balance_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLAINVIEW: {
        if ("layout/item_complain_view_0".equals(tag)) {
          return new ItemComplainViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complain_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLETEMEASURE: {
        if ("layout/item_complete_measure_0".equals(tag)) {
          return new ItemCompleteMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEPOSIT: {
        if ("layout/item_deposit_0".equals(tag)) {
          return new ItemDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTWELFARE: {
        if ("layout/item_merchant_welfare_0".equals(tag)) {
          return new ItemMerchantWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNORMAL: {
        if ("layout/item_normal_0".equals(tag)) {
          return new ItemNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      // item_order_tags has id 59 and item_order_tags_bak has id 60. One name is a prefix of the
      // other, but the tag check is an exact equals, so "layout/item_order_tags_0" never satisfies
      // the bak case and "layout/item_order_tags_bak_0" never satisfies this one.
      case  LAYOUT_ITEMORDERTAGS: {
        if ("layout/item_order_tags_0".equals(tag)) {
          return new ItemOrderTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERTAGSBAK: {
        if ("layout/item_order_tags_bak_0".equals(tag)) {
          return new ItemOrderTagsBakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_tags_bak is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVANEAPPLYRECORD: {
        if ("layout/item_vane_apply_record_0".equals(tag)) {
          return new ItemVaneApplyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vane_apply_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAITINGAPPLYPRAISEORDER: {
        if ("layout/item_waiting_apply_praise_order_0".equals(tag)) {
          return new ItemWaitingApplyPraiseOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_waiting_apply_praise_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWAITINGCONFIRMVANEORDER: {
        if ("layout/item_waiting_confirm_vane_order_0".equals(tag)) {
          return new ItemWaitingConfirmVaneOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_waiting_confirm_vane_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWPAYPLATFORM: {
        if ("layout/item_withdraw_pay_platform_0".equals(tag)) {
          return new ItemWithdrawPayPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_pay_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMYUNDINGPARTSVERIFY: {
        if ("layout/item_yunding_parts_verify_0".equals(tag)) {
          return new ItemYundingPartsVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_yunding_parts_verify is invalid. Received: " + tag);
      }
      // Id 66, the highest value in INTERNAL_LAYOUT_ID_LOOKUP; (66-1)/50 = 1 keeps it in this
      // method.
      case  LAYOUT_VIEWDELIVERYINFO: {
        if ("layout/view_delivery_info_0".equals(tag)) {
          return new ViewDeliveryInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_delivery_info is invalid. Received: " + tag);
      }
    }
    // Reached only by a direct call with an id outside 51 to 66.
    return null;
  }

  /**
   * Single-root path. It returns null when the layout id is not in the table, throws
   * RuntimeException when the layout is known but the view has no tag, and otherwise returns
   * whatever the chosen bind method returns, including its IllegalArgumentException for a wrong
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any layout id not put in the static block, for example a
    // layout from one of the packages in collectDependencies. The > 0 test then skips everything
    // and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read; its child views are not examined here.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with RuntimeException before any
      // bind method runs, so the bind methods only throw for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per lookup method
      switch((localizedLayoutId-1)/50) {
        // Worked example: internal id 27 gives (27-1)/50 = 26/50 = 0 and goes to
        // internalGetViewDataBinding0; id 58 gives 57/50 = 1 and goes to
        // internalGetViewDataBinding1. Integer division truncates, and subtracting 1 first is what
        // keeps id 50 in group 0; 50/50 would put it in group 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 would cover ids 51 to 100, but the table holds nothing above 66, so group 2 and
        // higher cannot arise from a table value.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * Multi-root path for a layout given as an array of views. Its checks mirror the single-view
   * method: empty input gives null, an unknown layout id gives null, and a known id with an
   * untagged first view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is
    // always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Reads the same table as the single-view path, so any id found here is in the range 1 to 66.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so after the tag check every id falls through to the null below;
      // none of the 66 layouts gets a binding from this method.
      switch((localizedLayoutId-1)/50) {
      }
    }
    // Reached for every input that does not throw above.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, with 0 meaning unknown. A null tag returns
   * 0 at once, without a HashMap lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unlisted tag, and unboxing that null into the int result
    // would throw NullPointerException, so the conditional turns it into 0 first. Example:
    // "layout/item_order_0" returns R.layout.item_order, while "layout/item_order_1" or
    // "item_order" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for ids 0 to 24, for example 13 gives "item" and 24 gives "vm".
   * SparseArray.get returns null for any other id, and unlike getLayoutId there is no fallback
   * value, so callers receive null for an unknown id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with four new mapper instances on every call, in the order of the adds: the
   * data binding base adapters, a signature pad package, and the app's sparepart and common
   * packages. Layouts from those packages are absent from INTERNAL_LAYOUT_ID_LOOKUP, so
   * getDataBinder in this class returns null for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the number of adds, so the list does not grow while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.quavora.artisan.sparepart.DataBinderMapperImpl());
    result.add(new com.quavora.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Int id to name string, 25 entries with keys 0 to 24 and no gaps, matching the capacity of 25.
   * The names after entry 0 are in alphabetical order; "_all" comes first because in character
   * order an underscore precedes every lowercase letter.
   */
  public static class InnerBrLookup {
    /**
     * The keys are put in ascending order, so each put lands at the end of SparseArray's sorted
     * key array and no existing entries have to shift.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Each id must stay tied to the same name; convertBrIdToString returns whatever string is
      // stored for the id with no further checks.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "addressCorrect");
      sKeys.put(3, "addressNotCorrect");
      sKeys.put(4, "balance");
      sKeys.put(5, "called");
      sKeys.put(6, "checkType");
      sKeys.put(7, "config");
      sKeys.put(8, "contactPic");
      sKeys.put(9, "data");
      sKeys.put(10, "detail");
      sKeys.put(11, "guideTag");
      sKeys.put(12, "installed");
      sKeys.put(13, "item");
      sKeys.put(14, "needServing");
      sKeys.put(15, "notInstall");
      sKeys.put(16, "notNeedServing");
      sKeys.put(17, "note");
      sKeys.put(18, "option");
      sKeys.put(19, "response");
      sKeys.put(20, "showPic3");
      sKeys.put(21, "storage");
      sKeys.put(22, "time");
      sKeys.put(23, "unpacking");
      sKeys.put(24, "vm");
    }
  }

  /**
   * Tag string to R.layout id for the 66 layouts, matching the capacity of 66. Each key must equal
   * the tag literal compared in the matching case of the bind methods. If a key here differed from
   * that literal, getLayoutId would resolve a tag that binding then rejects with
   * IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(66) rounds its table up to 128 buckets; with the default load factor 0.75 the resize
     * threshold is 128 × 0.75 = 96, so the 66 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Every key follows the pattern "layout/" + layout name + "_0" and maps to the R.layout id
      // of that same name, which INTERNAL_LAYOUT_ID_LOOKUP then turns into the internal id.
      // Example: "layout/act_apply_reject_order_0" gives R.layout.act_apply_reject_order, which
      // the first table maps to 1.
      sKeys.put("layout/act_apply_reject_order_0", com.quavora.artisan.R.layout.act_apply_reject_order);
      sKeys.put("layout/activity_acceptance_new_0", com.quavora.artisan.R.layout.activity_acceptance_new);
      sKeys.put("layout/activity_add_alipay_account_0", com.quavora.artisan.R.layout.activity_add_alipay_account);
      sKeys.put("layout/activity_add_order_fitting_0", com.quavora.artisan.R.layout.activity_add_order_fitting);
      sKeys.put("layout/activity_add_order_service_area_0", com.quavora.artisan.R.layout.activity_add_order_service_area);
      sKeys.put("layout/activity_appeal_detail_0", com.quavora.artisan.R.layout.activity_appeal_detail);
      sKeys.put("layout/activity_artisan_signature_0", com.quavora.artisan.R.layout.activity_artisan_signature);
      sKeys.put("layout/activity_balance_record2_0", com.quavora.artisan.R.layout.activity_balance_record2);
      sKeys.put("layout/activity_bank_card_0", com.quavora.artisan.R.layout.activity_bank_card);
      sKeys.put("layout/activity_change_serving_time_0", com.quavora.artisan.R.layout.activity_change_serving_time);
      sKeys.put("layout/activity_check_env_0", com.quavora.artisan.R.layout.activity_check_env);
      sKeys.put("layout/activity_complete_order_0", com.quavora.artisan.R.layout.activity_complete_order);
      sKeys.put("layout/activity_confirm_vane_apply_0", com.quavora.artisan.R.layout.activity_confirm_vane_apply);
      sKeys.put("layout/activity_confirm_vane_size_0", com.quavora.artisan.R.layout.activity_confirm_vane_size);
      sKeys.put("layout/activity_cooperator_apply_0", com.quavora.artisan.R.layout.activity_cooperator_apply);
      sKeys.put("layout/activity_counter_vane_used_apply_0", com.quavora.artisan.R.layout.activity_counter_vane_used_apply);
      sKeys.put("layout/activity_create_appeal_record_0", com.quavora.artisan.R.layout.activity_create_appeal_record);
      sKeys.put("layout/activity_customer_contact_failure_0", com.quavora.artisan.R.layout.activity_customer_contact_failure);
      sKeys.put("layout/activity_customer_monitoring_fee_apply_0", com.quavora.artisan.R.layout.activity_customer_monitoring_fee_apply);
      sKeys.put("layout/activity_customer_pay_0", com.quavora.artisan.R.layout.activity_customer_pay);
      sKeys.put("layout/activity_general_vane_apply_0", com.quavora.artisan.R.layout.activity_general_vane_apply);
      sKeys.put("layout/activity_input_sn_0", com.quavora.artisan.R.layout.activity_input_sn);
      sKeys.put("layout/activity_modify_order_tag_0", com.quavora.artisan.R.layout.activity_modify_order_tag);
      sKeys.put("layout/activity_my_0", com.quavora.artisan.R.layout.activity_my);
      sKeys.put("layout/activity_old_product_list_0", com.quavora.artisan.R.layout.activity_old_product_list);
      sKeys.put("layout/activity_order_addition_fee_apply_0", com.quavora.artisan.R.layout.activity_order_addition_fee_apply);
      sKeys.put("layout/activity_order_detail_0", com.quavora.artisan.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_interupt_0", com.quavora.artisan.R.layout.activity_order_interupt);
      sKeys.put("layout/activity_order_praise_apply_0", com.quavora.artisan.R.layout.activity_order_praise_apply);
      sKeys.put("layout/activity_order_price_0", com.quavora.artisan.R.layout.activity_order_price);
      sKeys.put("layout/activity_order_price_install_detail_0", com.quavora.artisan.R.layout.activity_order_price_install_detail);
      sKeys.put("layout/activity_order_price_modify_0", com.quavora.artisan.R.layout.activity_order_price_modify);
      sKeys.put("layout/activity_order_sign_0", com.quavora.artisan.R.layout.activity_order_sign);
      sKeys.put("layout/activity_pay_vane_order_0", com.quavora.artisan.R.layout.activity_pay_vane_order);
      sKeys.put("layout/activity_reset_server_env_0", com.quavora.artisan.R.layout.activity_reset_server_env);
      sKeys.put("layout/activity_select_location_0", com.quavora.artisan.R.layout.activity_select_location);
      sKeys.put("layout/activity_select_time_0", com.quavora.artisan.R.layout.activity_select_time);
      sKeys.put("layout/activity_service_score_0", com.quavora.artisan.R.layout.activity_service_score);
      sKeys.put("layout/activity_surcharge_apply_0", com.quavora.artisan.R.layout.activity_surcharge_apply);
      sKeys.put("layout/activity_test_0", com.quavora.artisan.R.layout.activity_test);
      sKeys.put("layout/activity_vane_sale_detail_0", com.quavora.artisan.R.layout.activity_vane_sale_detail);
      sKeys.put("layout/activity_withdraw_record_0", com.quavora.artisan.R.layout.activity_withdraw_record);
      sKeys.put("layout/activity_withdraw_transaction_detail_0", com.quavora.artisan.R.layout.activity_withdraw_transaction_detail);
      sKeys.put("layout/activity_yunding_parts_verify_0", com.quavora.artisan.R.layout.activity_yunding_parts_verify);
      sKeys.put("layout/activity_zhu_cheng_auth_0", com.quavora.artisan.R.layout.activity_zhu_cheng_auth);
      sKeys.put("layout/customer_contact_record_0", com.quavora.artisan.R.layout.customer_contact_record);
      sKeys.put("layout/fragment_order_history_0", com.quavora.artisan.R.layout.fragment_order_history);
      sKeys.put("layout/fragment_select_city_0", com.quavora.artisan.R.layout.fragment_select_city);
      sKeys.put("layout/item_artisan_score_0", com.quavora.artisan.R.layout.item_artisan_score);
      // item_balance and item_balance_withdraw are separate keys; HashMap compares whole strings,
      // so "layout/item_balance_0" never finds the withdraw entry.
      sKeys.put("layout/item_balance_0", com.quavora.artisan.R.layout.item_balance);
      sKeys.put("layout/item_balance_withdraw_0", com.quavora.artisan.R.layout.item_balance_withdraw);
      sKeys.put("layout/item_complain_view_0", com.quavora.artisan.R.layout.item_complain_view);
      sKeys.put("layout/item_complete_measure_0", com.quavora.artisan.R.layout.item_complete_measure);
      sKeys.put("layout/item_deposit_0", com.quavora.artisan.R.layout.item_deposit);
      sKeys.put("layout/item_merchant_welfare_0", com.quavora.artisan.R.layout.item_merchant_welfare);
      sKeys.put("layout/item_normal_0", com.quavora.artisan.R.layout.item_normal);
      sKeys.put("layout/item_notification_0", com.quavora.artisan.R.layout.item_notification);
      sKeys.put("layout/item_order_0", com.quavora.artisan.R.layout.item_order);
      sKeys.put("layout/item_order_tags_0", com.quavora.artisan.R.layout.item_order_tags);
      sKeys.put("layout/item_order_tags_bak_0", com.quavora.artisan.R.layout.item_order_tags_bak);
      sKeys.put("layout/item_vane_apply_record_0", com.quavora.artisan.R.layout.item_vane_apply_record);
      sKeys.put("layout/item_waiting_apply_praise_order_0", com.quavora.artisan.R.layout.item_waiting_apply_praise_order);
      sKeys.put("layout/item_waiting_confirm_vane_order_0", com.quavora.artisan.R.layout.item_waiting_confirm_vane_order);
      sKeys.put("layout/item_withdraw_pay_platform_0", com.quavora.artisan.R.layout.item_withdraw_pay_platform);
      sKeys.put("layout/item_yunding_parts_verify_0", com.quavora.artisan.R.layout.item_yunding_parts_verify);
      // All 66 keys in this block are distinct, so no put overwrites an earlier one and the map
      // ends with 66 entries, one for each internal id.
      sKeys.put("layout/view_delivery_info_0", com.quavora.artisan.R.layout.view_delivery_info);
    }
  }
}

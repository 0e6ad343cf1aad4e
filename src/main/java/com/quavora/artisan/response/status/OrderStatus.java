/*
 * Holds order status codes as string constants. The text of each one is exactly its constant name,
 * e.g. WAITING_SERVE is "WAITING_SERVE". Status strings from responses can therefore be matched
 * against these constants, using equals rather than == because the values are plain strings.
 */
package com.quavora.artisan.response.status;

/**
 * Only static constants live here, so the class is used through its fields and never needs an
 * instance.
 */
public class OrderStatus {

  /** 待指派 */
  public static final String WAITING_ASSIGN = "WAITING_ASSIGN";

  /** 待指派确认 */
  public static final String ASSIGN_TO_BE_CONFIRMED = "ASSIGN_TO_BE_CONFIRMED";

  /** 待抢单 */
  public static final String WAITING_GRAB = "WAITING_GRAB";

  /** 待接单,已抢单 */
  public static final String WAITING_RECEIVE = "WAITING_RECEIVE";

  /** 待沟通 */
  public static final String WAITING_COMMUNICATE = "WAITING_COMMUNICATE";

  /** 待风控 */
  public static final String WAITING_RISK_MANAGEMENT = "WAITING_RISK_MANAGEMENT";

  /** 待确认 */
  public static final String WAITING_CONFIRM = "WAITING_CONFIRM";

  /** 待客服联系 */
  public static final String WAITING_CONTACT_CUSTOMER = "WAITING_CONTACT_CUSTOMER";

  /** 已取消 */
  public static final String CANCELED = "CANCELED";

  /** 待客户接受 */
  public static final String WAITING_CUSTOMER_ACCEPT = "WAITING_CUSTOMER_ACCEPT";

  /**
   * This constant marks the stage of waiting for the customer's payment. It has no descriptive
   * comment of its own, but like the rest its value matches its name.
   */
  public static final String WAITING_CUSTOMER_PAY = "WAITING_CUSTOMER_PAY";

  /** 待医环确认 */
  public static final String WAITING_ENV_CHECK = "WAITING_ENV_CHECK";

  /** 待上门 */
  public static final String WAITING_SERVE = "WAITING_SERVE";

  /** 待名师填写订单信息 */
  public static final String WAITING_CONSTRUCT = "WAITING_CONSTRUCT";
  /** 待质检 */
  public static final String SERVING_QUALITY_ASSURANCE = "SERVING_QUALITY_ASSURANCE";

  /** 返修待接单 */
  public static final String WAITING_REPAIR_ACCEPT = "WAITING_REPAIR_ACCEPT";

  /** 返修待上门 */
  public static final String WAITING_REPAIR = "WAITING_REPAIR";

  /** 待名师收款 */
  public static final String WAITING_ARTISAN_PAY = "WAITING_ARTISAN_PAY";

  /** 已完成 */
  public static final String COMPLETED = "COMPLETED";

  /** 待退货 */
  public static final String WAITING_RETURN_GOODS = "WAITING_RETURN_GOODS";

  /** 待退货确认 */
  public static final String WAITING_RETURN_GOODS_CONFIRM = "WAITING_RETURN_GOODS_CONFIRM";

  /** 待名师确认地址 */
  public static final String WAITING_ARTISAN_ADDRESS_CONFIRM = "WAITING_ARTISAN_ADDRESS_CONFIRM";

  /** 待配送 */
  public static final String WAITING_DELIVERY = "WAITING_DELIVERY";
}

/*
 * Collects the string constants used for push events. These are event type values that tell what a
 * push is about, plus KEY_ and VALUE_ constants for setting and payload entries. Most values equal
 * their constant names, but several do not: COMMUNICATE_TIME_OUT is
 * "WAITING_COMMUNICATE_TIME_OUT", KEY_RING_EVENT is "VOICE", KEY_CALENDAR_EVENT is "CALENDAR", and
 * KEY_ constants drop their prefix. Compare incoming strings against the constants, never against
 * the names.
 */
package com.quavora.artisan.response.status;

/**
 * Only static constants live here; the class needs no instance.
 */
public class PushEventType {

  /**
   * 下单以后服务范围内新单刷新
   */
  public static final String NEW_ORDER_REFRESH = "NEW_ORDER_REFRESH";

  /**
   * 预约上门前提醒
   */
  public static final String APPOINTMENT_VISIT_REMEND = "APPOINTMENT_VISIT_REMEND";

  /**
   * 预约上门时间到
   */
  public static final String APPOINTMENT_VISIT_TIME_OUT = "APPOINTMENT_VISIT_TIME_OUT";

  /**
   * 未完成订单刷新
   */
  public static final String UNCOMPLETED_ORDER_REFRESH = "UNCOMPLETED_ORDER_REFRESH";

  /**
   * 接单提醒
   */
  public static final String SERVE_ORDER_REMIND = "SERVE_ORDER_REMIND";

  /**
   * 待沟通超时
   */
  public static final String COMMUNICATE_TIME_OUT = "WAITING_COMMUNICATE_TIME_OUT";

  /**
   * 待服务超时
   */
  public static final String WAITING_SERVE_TIME_OUT = "WAITING_SERVE_TIME_OUT";

  /**
   * 接单后未及时上门
   */
  public static final String SERVE_ORDER_TIME_OUT = "SERVE_ORDER_TIME_OUT";

  /**
   * 未及时处理指派单
   */
  public static final String ASSIGN_ORDER_NOTICE = "ASSIGN_ORDER_NOTICE";

  /**
   * 推送名师接单太慢
   */
  public static final String APPOINTMENT_TIME_OUT_REMAIN = "APPOINTMENT_TIME_OUT_REMAIN";

  /**
   * 月度诊断推送
   */
  public static final String KEY_ARTISAN_EVENT_TYPE = "ARTISAN_EVENT_TYPE";

  /**
   * 响铃模式设置
   */
  public static final String KEY_RING_EVENT = "VOICE";
  /**
   * 振动模式设置
   */
  public static final String KEY_SHOCK_EVENT = "SHOCK_EVENT";

  /**
   * Its text drops the VALUE_ prefix of the constant name.
   */
  public static final String VALUE_MODIFY_ARTISAN_POSITION_TYPE = "MODIFY_ARTISAN_POSITION_TYPE";

  /**
   * Its text drops the KEY_ prefix, giving "ORDER_EVENT_TYPE".
   */
  public static final String KEY_ORDER_EVENT_TYPE = "ORDER_EVENT_TYPE";

  /**
   * 日历模式设置
   */
  public static final String KEY_CALENDAR_EVENT = "CALENDAR";

  /**
   * 提醒拷贝助手客户签收
   */
  public static final String SEND_CUSTOMER_SIGN_NOTICE = "SEND_CUSTOMER_SIGN_NOTICE";

  /**
   * 提醒拷贝助手天猫签收
   */
  public static final String TMALL_SIGN_NOTICE = "TMALL_SIGN_NOTICE";

  /**
   * 天猫医环确认成功推送
   */
  public static final String TMALL_ENV_CONFIRM_SUCCESS = "TMALL_ENV_CONFIRM_SUCCESS";

  /**
   * 客户支付成功推送
   */
  public static final String CUSTOMER_PAY_SUCCESS = "CUSTOMER_PAY_SUCCESS";

  /**
   * Order id entry; unlike the KEY_ constants, its text equals its name.
   */
  public static final String ORDER_ID = "ORDER_ID";
}

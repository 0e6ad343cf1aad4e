/*
 * Response for one purchase order's detail: receiver, prices, times, status, logistics data and
 * the VaneInfo product list. Its getters prefix each field with a Chinese label for display. The
 * getters for express name and number, payment time, refund time and logistics data return null
 * instead of a labelled string when the field is empty. The other getters return a labelled string
 * in every case.
 */
package com.quavora.artisan.response.vane;

import android.text.TextUtils;

import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class VaneOrderDetailResponse extends BaseResponse {

  /**
   * 收货人信息
   */
  public String name;

  public String mobile;

  public Integer provinceId;
  public String provinceName;

  public Integer cityId;
  public String cityName;

  /**
   * Unlike provinceId and cityId, which are Integer, the district id arrives as a String.
   */
  public String districtId;
  public String districtName;
  public String address;
  /**
   * 总价
   */
  public BigDecimal totalPrice;
  /**
   * 物流费
   */
  public BigDecimal expressPrice;
  /**
   * 下单时间
   */
  public String createTime;
  /**
   * 支付时间
   */
  public String paymentTime;
  /**
   * 状态编码
   */
  public String statusCode;
  /**
   * 状态名称
   */
  public String statusName;
  /**
   * 退款时间
   */
  public String refundTime;

  /**
   * 采购单id
   */
  public String saleOrderId;

  /**
   * 物流公司
   */
  public String expressName;
  /**
   * 物流单Id
   */
  public String expressNumber;
  /**
   * 物流data
   */
  public String expressData;
  /**
   * 门吸信息
   */
  public List<VaneInfo> products;

  public String getSaleOrderInfo() {
    return "单号：" + saleOrderId;
  }

  public String getCreateTime() {
    return "创建时间：" + createTime;
  }

  public String getTotalPriceInfo() {
    return "总价：" + StringUtils.price(totalPrice, true);
  }

  public String getExpressPriceInfo() {
    return "邮费：" + StringUtils.price(expressPrice, true);
  }

  /**
   * True only for a strictly positive express fee. Null, zero or negative fees give false, e.g.
   * 0.00 gives false and 5 gives true.
   */
  public boolean showExpressInfo() {
    return expressPrice != null && BigDecimal.ZERO.compareTo(expressPrice) < 0;
  }

  public String getStatusInfo() {
    return "状态：" + statusName;
  }

  public String getCustomerInfo() {
    return "收货人信息：" + name + " " + mobile;
  }

  public String getDetailAddress() {
    // Parts are concatenated with no separator, so province, city, district and address run
    // together.
    return provinceName + cityName + districtName + address;
  }

  /**
   * Builds on getDetailAddress, so the label precedes the unseparated address.
   */
  public String getCustomerAddress() {
    return "收货人地址：" + getDetailAddress();
  }

  public String getExpressName() {
    // TextUtils.isEmpty covers both null and "", so either yields null; otherwise the labelled
    // value is returned. The four getters below follow the same rule.
    return TextUtils.isEmpty(expressName) ? null : "物流公司：" + expressName;
  }

  public String getPaymentTime() {
    return TextUtils.isEmpty(paymentTime) ? null : "支付时间：" + paymentTime;
  }

  public String getRefundTime() {
    return TextUtils.isEmpty(refundTime) ? null : "退款时间：" + refundTime;
  }

  public String getExpressNumber() {
    return TextUtils.isEmpty(expressNumber) ? null : "物流单号：" + expressNumber;
  }

  public String getExpressData() {
    return TextUtils.isEmpty(expressData) ? null : "物流状态：" + expressData;
  }
}

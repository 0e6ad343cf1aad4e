/*
 * Response carrying an order receiver's details as strings. These are paired province, city and
 * district ids and names, a detailed address, a name and a mobile number.
 */
package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;

public class OrderReceiverInfoResponse extends BaseResponse {

  /**
   * 省id
   */
  public String provinceId;

  /**
   * 省
   */
  public String provinceName;

  /**
   * 市id
   */
  public String cityId;

  /**
   * 市
   */
  public String cityName;

  /**
   * 区id
   */
  public String districtId;

  /**
   * 区
   */
  public String districtName;

  /**
   * 详细地址
   */
  public String address;

  /**
   * 姓名
   */
  public String name;

  /**
   * 联系方式
   */
  public String mobile;


}

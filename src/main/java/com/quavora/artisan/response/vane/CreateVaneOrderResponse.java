package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;

/**
 * 创建采购订单返回结果
 */
public class CreateVaneOrderResponse extends BaseResponse {

  /**
   * 采购订单id
   */
  public String saleOrderId;
}

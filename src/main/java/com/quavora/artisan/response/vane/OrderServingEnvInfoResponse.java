/*
 * Response describing an order's serving environment: door thickness, counter beam, counter panel
 * and door-stop spec, each as an Integer id with its value or flag. It also carries a custom item
 * id and value, the order status, picture URLs and a note. The Integer and Boolean fields are
 * boxed, so each may be null when absent.
 */
package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class OrderServingEnvInfoResponse extends BaseResponse {

  /**
   * 门厚Id
   */
  public Integer doorThicknessId;
  /**
   * 门厚
   */
  public String doorThickness;
  /**
   * 柜体横梁Id
   */
  public Integer counterHoleId;
  /**
   * 柜体横梁是否是单
   */
  public Boolean counterHoleSingle;
  /**
   * 柜体面板Id
   */
  public Integer counterHeaderId;
  /**
   * 柜体面板是否圆
   */
  public Boolean counterHeaderRound;
  /**
   * 门吸规格Id
   */
  public Integer counterVaneId;

  /**
   * 门吸自定义数据
   */
  public String counterVaneItemId;
  /**
   * Value paired with counterVaneItemId for the custom door-stop entry.
   */
  public String counterVaneItemValue;

  /**
   * 订单状态
   */
  public String orderStatus;
  /**
   * 图片
   */
  public List<String> picUrls;
  /**
   * 备注
   */
  public String note;

}

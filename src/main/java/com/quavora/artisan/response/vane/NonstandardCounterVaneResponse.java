package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 获取非标门吸契合尺寸相关接口
 */
public class NonstandardCounterVaneResponse extends BaseResponse {

  /**
   * 当前规格能够适用的门厚枚举值
   */
  public List<String> commonSizes;

  /**
   * 纯标钢板门吸尺寸List <p> 标准尺寸的门吸直接下单购买 <p> 特殊尺寸且需要备货的门吸参考 bwSizes 参数 进行加单操作
   */
  public List<String> standardSizes;

  /**
   * 白钢门吸尺寸list <p> 标准尺寸的门吸直接下单购买 <p> 特殊尺寸且需要备货的门吸参考 bwSizes 参数 进行加单操作
   */
  public List<String> bwSizes;
}

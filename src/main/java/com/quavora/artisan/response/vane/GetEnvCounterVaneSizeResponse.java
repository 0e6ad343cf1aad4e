/*
 * Response that adds a list of ResourceVO size entries to the base response fields.
 */
package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;

import java.util.List;

public class GetEnvCounterVaneSizeResponse extends BaseResponse {

  /**
   * 相关门吸相关尺寸列表
   */
  public List<ResourceVO> sizeList;
}

/*
 * Response carrying one flag that tells whether the buy condition is already met.
 */
package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;

public class GetGuideInfoResponse extends BaseResponse {

  /**
   * 是否符合行动发起的要求；true：已满足条件，不需要行动发起
   * false:不满足要求，需要继续开启行动发起
   */
  public boolean conformBuyCond;
}

/*
 * Response that adds a list of VaneInfo products to the base response fields.
 */
package com.quavora.artisan.response.vane;

import com.quavora.artisan.response.vane.vo.VaneInfo;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetCounterCaneProductResponse extends BaseResponse {

  public List<VaneInfo> products;
}

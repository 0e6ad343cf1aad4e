/*
 * Response holding a list of NeedConfirmDoorInfoOrderVO order entries alongside the base response
 * fields.
 */
package com.quavora.artisan.response.vane;

import com.quavora.artisan.response.vane.vo.NeedConfirmDoorInfoOrderVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class NeedConfirmDoorInfoResponse extends BaseResponse {

  public List<NeedConfirmDoorInfoOrderVO> orders;
}

/*
 * Response carrying the top tag configuration as a list of OrderTopTagVO, null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.OrderTopTagVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetOrderTopTagConfigResponse extends BaseResponse {

    public List<OrderTopTagVO> tagVOList;
}

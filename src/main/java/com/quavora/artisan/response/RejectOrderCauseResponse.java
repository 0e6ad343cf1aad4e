/*
 * Response listing the causes an order can be returned for, as CauseVO items.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.CauseVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 查询退单缘由
 */
public class RejectOrderCauseResponse extends BaseResponse {
    public List<CauseVO> returnOrderCauses;

}

/*
 * Response with the orders awaiting a visit, plus their count in a separate int field.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 查询待上门工单
 *
 */
public class SearchWaitingServeOrderResponse extends BaseResponse {
    /**
     * 待上门的工单数量
     */
    public int waitingServeOrderCount;
    public List<WaitingServeOrderVO> orders;

}

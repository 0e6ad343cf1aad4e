/*
 * Response carrying map orders as a list of WaitingServeOrderVO, null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.WaitingServeOrderVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class MapOrderResponse extends BaseResponse{
    public List<WaitingServeOrderVO> mapOrderVos;
}

/*
 * Response carrying the send-back order entries as a list of OrderListVO.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.OrderListVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SendBackOrderResponse extends BaseResponse {

    public List<OrderListVO> orderListVOS;
}

/*
 * Response listing OrderListVO entries in a field named voList.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.OrderListVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class NeedSendBackOrderResponse extends BaseResponse {

    public List<OrderListVO> voList;
}

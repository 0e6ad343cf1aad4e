/*
 * Response listing the spare-part clearing types for an order, plus a message string; unlike some
 * responses here, it extends the common network BaseResponse.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.OrderSparePartsClearingTypeVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetSparePartsClearingTypeResponse extends BaseResponse {
    public List<OrderSparePartsClearingTypeVO> sparePartsClearingType;
    public String productMessage;
}

/*
 * Response holding the list of SaleOrderSimpleVO entries returned for a purchase order search.
 */
package com.quavora.artisan.response.vane;

import com.quavora.artisan.response.vane.vo.SaleOrderSimpleVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SearchVaneOrderResponse extends BaseResponse {

  public List<SaleOrderSimpleVO> saleOrders;
}

/*
 * Response with two PurchaseListVO lists side by side, one for purchases and one for returns.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.PurchaseListVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SearchPurchaseListResponse extends BaseResponse {

    public List<PurchaseListVO> purchaseList;
    public List<PurchaseListVO> returnedList;

}

/*
 * Response pairing a list of ProductInfoVO entries with one SerialNumberNeedVO; both stay null
 * until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ProductInfoVO;
import com.quavora.artisan.response.vo.SerialNumberNeedVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetYingShiLockBodyInfoResponse extends BaseResponse {
    public List<ProductInfoVO> lockBodyInfos;
    public SerialNumberNeedVO serialNumberNeed;
}

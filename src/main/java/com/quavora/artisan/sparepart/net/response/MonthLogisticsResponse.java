/*
 * Response carrying a list of SparePartsLogisticsVO logistics entries.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.SparePartsLogisticsVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class MonthLogisticsResponse extends BaseResponse {

    public List<SparePartsLogisticsVO> logisticsVOS;
}

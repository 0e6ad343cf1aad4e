/*
 * Logistics detail paired with its category list, declared without any base class.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.LogisticsDetailVO;
import com.quavora.artisan.sparepart.net.vo.SentCategoryVO;

import java.util.List;

public class LogisticsDetailResponse {

    public LogisticsDetailVO logisticsDetailVO;
    public List<SentCategoryVO> secondCategoryVOs;
}

package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * Per-category totals, together with the list id they belong to.
 */
public class SendBackMonthlyResponse extends BaseResponse {

    public List<CategoryTotalVO> totalVOS;
    public String listId;
}

/*
 * Request body for paged order history; statusId may stay null, while the primitive page fields
 * default to zero.
 */
package com.quavora.artisan.request;

public class SearchOrderHistoryRequest {
    // 工单状态（不传默认3审核通过，18审核不通过）
    public Integer statusId;

    // 当期工单的师傅id
    public String artisanId;

    // 页码（不能为空）
    public int pageNumber;

    // 每页条数（不能为空）
    public int pageSize;

    // 开始时间，需要时间跨度在一个月内
    public String timeFrom;

    // 结束时间
    public String timeTo;
}

/*
 * Paged order search request: page number and size plus optional filters by order, status, tab
 * category, partner keyword, time ranges, artisan and keywords. The Long time bounds can be left
 * null, unlike the int paging fields. The static constants are class-level values, not per-request
 * data.
 */
package com.quavora.artisan.response;

public class SearchOrderRequest {
    /**
     * Primitive ints, so both default to 0 when not set.
     */
    public int pageNumber;
    public int pageSize;
    public String orderId;
    public String orderStatusCode;
    public String orderTabCategory;

    public String partnerNumKeyword;

    /**
     * 立即派单时间查询开始时间
     */
    public Long assignTimeStart;
    /**
     * 立即派单时间查询结束时间
     */
    public Long assignTimeEnd;
    /**
     * 最终预约时间查询开始时间
     */
    public Long finalAgreeTimeStart;
    /**
     * 最终预约时间查询结束时间
     */
    public Long finalAgreeTimeEnd;
    /**
     * 指定的师傅id
     */
    public String artisanId;
    /**
     * 搜索关键字（查询订单用）
     */
    public String keyWords;


    /**
     * Display labels for the sign-in, construction, communicate and team tabs; each matches a code
     * constant below.
     */
    public static final transient String TYPE_CODE_SIGN_IN_STR = "待上门";
    public static final transient String TYPE_CODE_CONSTRUCTION_STR = "待施工";
    public static final transient String TYPE_CODE_COMMUNICATE_STR = "预约";
    public static final transient String TYPE_CODE_TEAM_STR = "团队";


    /**
     * Codes for the grab, assurance, communicate and all categories. The sign-in, construction and
     * team codes follow.
     */
    public static final transient String TYPE_CODE_GRAB = "GRAB";
    public static final transient String TYPE_CODE_ASSURANCE = "ASSURANCE";
    public static final transient String TYPE_CODE_COMMUNICATE = "COMMUNICATE";
    public static final transient String TYPE_CODE_ALL = "ALL";

    /**
     * 待上门
     */
    public static final transient String TYPE_CODE_SIGN_IN = "SIGN_IN";
    /**
     * 待施工
     */
    public static final transient String TYPE_CODE_CONSTRUCTION = "CONSTRUCTION";
    /**
     * 团队
     */
    public static final transient String TYPE_CODE_TEAM = "TEAM";
}

/*
 * Filters the praise list: TRUE returns applied or praised orders, FALSE returns unpraised ones.
 */
package com.quavora.artisan.request;

/**
 * desc   : 请求好评列表，Boolean.TRUE 已好评，需要查询 已申请/已好评，Boolean.FALSE 未好评
 */
public class OrderPraiseQueryRequest {
    public Boolean hasApply;

    public OrderPraiseQueryRequest(Boolean hasApply) {
        this.hasApply = hasApply;
    }
}

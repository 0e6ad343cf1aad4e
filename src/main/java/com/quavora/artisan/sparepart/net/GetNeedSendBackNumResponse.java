/*
 * Holds the counts parsed from SendBackService's need-send-back-num GET, on top of the
 * BaseResponse fields. Each count is a boxed Integer, so one the parser does not fill stays null.
 */
package com.quavora.artisan.sparepart.net;

import com.quavora.common.net.data.BaseResponse;

/**
 * 获取需要寄回配件订单数 - 响应
 */
public class GetNeedSendBackNumResponse extends BaseResponse {
    /**
     * 寄回数量
     */
    public Integer num;
    /**
     * 订单数
     */
    public Integer sparePartsNum;

    /**
     * 待确认门店信息的订单数
     */
    public Integer confirmDoorInfoOrderNum;

    public Integer unApplyPraiseNum;
}

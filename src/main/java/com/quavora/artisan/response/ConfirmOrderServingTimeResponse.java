/*
 * Result of confirming a serving time: flags and lists of same-day orders that clash with it, an
 * SMS text, and a Tmall prompt flag.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ConfirmServingTimeOrderVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ConfirmOrderServingTimeResponse extends BaseResponse {

    /**
     * 用来判断是否有提示弹窗
     */
    public boolean hasCloseTimeOrders;
    /**
     * Paired with sameTimeOrders, just as hasCloseTimeOrders is paired with closeTimeOrders.
     */
    public boolean hasSameTimeOrders;
    /**
     * 当天服务且服务时间相同的
     */
    public List<ConfirmServingTimeOrderVO> sameTimeOrders;
    /**
     * 当天距离多处的
     */
    public List<ConfirmServingTimeOrderVO> closeTimeOrders;

    public String smsContent;

    public boolean tmallOrderNeedPrompt;
}

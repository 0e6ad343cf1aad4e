/*
 * Order waiting for service: the agreed visit window in milliseconds, the order id, map
 * coordinates and the status code string.
 */
package com.quavora.artisan.response.vo;

public class WaitingServeOrderVO {
    public long appointmentTimeBegin;//约定上门时间开始，毫秒
    public long appointmentTimeEnd;//约定上门时间结束，毫秒
    public String orderId;
    public double longitude;
    public double latitude;
    public String orderStatusCode;//订单状态，OrderStatus.*.code
}

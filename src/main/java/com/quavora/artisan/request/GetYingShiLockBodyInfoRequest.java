/*
 * Request body sending an order id with a panelSN to fetch lock body info.
 */
package com.quavora.artisan.request;

/**
 * desc   : 海康 请求入参
 */
public class GetYingShiLockBodyInfoRequest {
    public String orderId;
    public String panelSN;
}

/*
 * Response after returning an order, carrying SMS text and a phone number.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

/**
 * 退单响应
 *
 */
public class RejectOrderResponse extends BaseResponse {
    public String smsContent;
    public String phoneNumber;

}

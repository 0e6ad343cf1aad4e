/*
 * Request body checking a spare part before collection; writeOffType is sent as a string.
 */
package com.quavora.artisan.request;

/**
 * desc   : 核对 需要领取的备件
 */
public class YunDingVerificationPartsRequest {
    public Boolean highWorthType;
    public String orderId;
    public String partCode;
    public String borrowsPartsId;
    public String returnBarcode; // 返厂码
    public String writeOffType; // 备件类型
}

package com.quavora.artisan.request;

/**
 * desc   : 请求 保存 作图进度的 入参
 */
public class TempSaveAcceptanceJsonRequest {
    /**
     * The drawing progress is kept as one JSON string, not a structured object.
     */
    public String artisanAcceptanceJson;
    public String orderId;
}

package com.quavora.artisan.request;

import java.util.List;

/**
 * desc   : 申请风口
 */
public class ApplyCounterVaneUsedRequest {
    /**
     * orderId : string
     * picUrls : ["string"]
     * vaneTypeId : 0
     */

    public String orderId;
    public List<String> picUrls;
    /**
     * Declared as String even though the sample above shows a number.
     */
    public String vaneTypeId;
}

package com.quavora.artisan.request;

import java.util.List;

/**
 * Extra charge request for one order; the sample shows picUrls as an empty list.
 */
public class ApplyExtraChargeRequest {
    /**
     * orderId : string
     * typeId : string
     * picUrls : []
     * content : string
     */

    public String content;
    public String orderId;
    public List<String> picUrls;
    public String typeId;
}

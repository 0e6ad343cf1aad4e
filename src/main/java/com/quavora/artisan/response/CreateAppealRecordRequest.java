/*
 * Appeal for an order: type id and name, reason text, picture URLs and description names.
 */
package com.quavora.artisan.response;

import java.util.List;

public class CreateAppealRecordRequest {

    /**
     * 订单ID
     */
    public String orderId;

    public String typeId;
    public String typeName;

    public String reason;

    public List<String> pictureUrls;
    public List<String> descriptionName;
}

/*
 * Send-back destination details: consignee name, mobile and address plus the courier company name,
 * extending BaseResource.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResource;

public class SendBackAddressInfoResponse extends BaseResource {

    public String consigneeName;
    public String consigneeMobile;
    public String consigneeAddress;
    public String expressCompanyName;
}

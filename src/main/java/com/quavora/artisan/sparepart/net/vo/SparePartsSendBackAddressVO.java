/*
 * Serializable holder for the consignee address, name and mobile, plus the express company name,
 * used for a send-back.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.io.Serializable;

public class SparePartsSendBackAddressVO implements Serializable {
    public String consigneeAddress;
    public String consigneeName;
    public String consigneeMobile;
    public String expressCompanyName;
}

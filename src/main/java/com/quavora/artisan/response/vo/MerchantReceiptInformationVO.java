/*
 * Consignee name, mobile and address, plus the courier name, on the merchant's receiving side.
 */
package com.quavora.artisan.response.vo;

public class MerchantReceiptInformationVO {
    public String consigneeName;
    public String consigneeMobile;
    public String consigneeAddress;
    public String expressCompanyName;
}

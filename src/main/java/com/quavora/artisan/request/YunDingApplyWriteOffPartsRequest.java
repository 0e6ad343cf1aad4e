package com.quavora.artisan.request;

/**
 * desc   : 申请领用 本地备件
 */
public class YunDingApplyWriteOffPartsRequest {
    public Boolean highWorthType; //高价值备件
    public String orderId; //工单id
    public String partCode; //备件id
    public String partName; //备件名称
    public String rawCode; //原始备件id
    public String rawName; //原始备件名称
    /**
     * sn and returnBarcode default to empty strings, not null, when never set.
     */
    public String sn = ""; //备件类型 有可能是sn码（如萤石的）
    public Integer writeOffType;

    public String returnBarcode = ""; // 返厂SN码
}

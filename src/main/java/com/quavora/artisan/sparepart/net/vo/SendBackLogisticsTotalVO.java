/*
 * Per-category totals for a shipment: how many were sent and how many were received.
 */
package com.quavora.artisan.sparepart.net.vo;

/**
 * 物流备件汇总
 */
public class SendBackLogisticsTotalVO {

    public SparePartsSecondCategoryVO secondCategoryType;
    public Integer sendNumber;
    public Integer receiveNumber;
}

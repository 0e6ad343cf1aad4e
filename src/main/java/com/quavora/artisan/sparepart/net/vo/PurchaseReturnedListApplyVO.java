/*
 * One returned-purchase application line: quantity, type, part identity and outbound price. It is
 * Serializable.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.io.Serializable;

public class PurchaseReturnedListApplyVO implements Serializable {

    public int id;
    public int amount;
    public String applyTypeDescriptionName;
    public String sparePartsSpecification;
    public double sparePartsOutboundPrice;
    public String sparePartsGoodsNumber;
    public String sparePartsName;
    public String sparePartsModelNumber;
}

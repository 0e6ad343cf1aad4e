/*
 * A spare part as the server sends it, with prices kept as BigDecimal.
 * SendBackSparePartsResponse.toMasterPartsVO reads it and narrows the outbound price to a double.
 */
package com.quavora.artisan.sparepart.net.response;

import java.math.BigDecimal;

/**
 * 零件对象
 */
public class SparePartsVO {

    public boolean needSn;

    public String picUrl;

    public String secondCategoryCode;
    public String secondCategoryName;

    /**
     * toMasterPartsVO does not carry this field over.
     */
    public String sparePartsGoodsNum;

    public String sparePartsId;

    public String sparePartsName;

    public BigDecimal sparePartsOutboundPrice;// 出库价
    public BigDecimal sparePartsSellPrice;// 销售价

    public String sparePartsSnRule;

    public String sparePartsSpecification;

}

/*
 * Holds one spare part being added to an order: its identity, SN data, category, price and
 * requested quantity. It implements Serializable, so Java serialization can carry it, for example
 * inside an Intent extra.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.io.Serializable;

/**
 * 治具信息
 */
public class AddFittingVO implements Serializable {
    public String goodsNumber; //货号 电商备件编码
    public String sparePartsName; //名称 电商备件名称、产品名称
    public String sparePartsSpecification; //规格 列如备件番号型号
    public String serialNumber; //条码 条形码SN号
    public String serialNumberPictureUrl; //条码照片 条形码照片链接
    public String sparePartsId; //id
    public Integer sparePartsNum; //数量（即申请配件数量）
    public String secondCategroyCode; //分类
    public String secondCategoryName;
    /**
     * Boxed and starts null, which Gson leaves out of the JSON by default.
     */
    public Integer orderSparePartsId = null;
    public Boolean borrowedSpareParts;
    public double sparePartsOutboundPrice;
    public int secondCategoryId;
    public String snRule;
    /**
     * Read together with snRule, which holds the SN rule text for this part.
     */
    public boolean needSn;

}

/*
 * One part being sent back: identity, SN and photo link, category, quantity and outbound price. It
 * is Serializable.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.io.Serializable;

/**
 * 寄回备件
 */
public class SendBackDetailVO implements Serializable {

    public String goodsNumber;
    public String sparePartsName;
    public String specification; //规格 列如备件番号型号
    public String sparePartsSn; //sn
    public String secondCategroyCode; //分类
    public Integer number; //数量
    public String snUrl;
    public int secondCategoryId;
    public String sparePartsId;
    public double outboundPrice;

}

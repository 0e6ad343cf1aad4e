/*
 * The submitted link between an order and one stock part: quantity, identifiers, SN data and
 * display name. It is Serializable for Java serialization.
 */
package com.quavora.artisan.sparepart.net.vo;

import java.io.Serializable;

/**
 * 师傅中心提交订单对象
 */
public class OrderSparePartsVO implements Serializable {
    public Integer orderSparePartsId; //工单关联的备件id
    public Integer sparePartsNumber; //备件申请数量
    public String sparePartsId; //库存备件Id
    public String goodsNumber; //备件货号
    public String serialNumber; //备件sn
    public String serialNumberPictureUrl; //备件条形码照片
    public String sparePartsName; //备件名称
    public String specification; //备件规格
}

/*
 * Request item that names a part, the quantity wanted, the inventory it comes from and whether it
 * is borrowed.
 */
package com.quavora.artisan.sparepart.net.vo;

/**
 * 申请治具的封装类
 */
public class ApplyFittingVO {

    public String sparePartsId;
    public Integer sparePartsNum;
    public String inventoryId;
    public Boolean borrowedSpareParts;
}

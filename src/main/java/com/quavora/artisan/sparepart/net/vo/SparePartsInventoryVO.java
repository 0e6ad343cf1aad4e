/*
 * One stock item in inventory: id, name, amount, picture, numbers, sell price, specification and
 * original storage name.
 */
package com.quavora.artisan.sparepart.net.vo;

public class SparePartsInventoryVO {

    public String id;
    public String name;
    public Integer amount;
    public String picUrl;
    public String goodsNumber;
    public String modelNumber;
    public double sellPrice;
    public String specification;
    public String originalStorageName;
}

/*
 * Spare-part inventory entry with catalogue fields, a sell price, the original storage name and an
 * amount that may be null.
 */
package com.quavora.artisan.response.vo;

public class SparePartsInventoryVO {

    public String id;

    public String picUrl;

    public String name;

    public String goodsNumber;

    public String modelNumber;

    public String specification;

    public double sellPrice;

    public String originalStorageName;

    public Integer amount;
}

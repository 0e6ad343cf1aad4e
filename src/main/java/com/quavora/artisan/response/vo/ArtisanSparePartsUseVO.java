/*
 * Records one spare part use with its codes, photo URL, count and category; the count here is a
 * primitive int.
 */
package com.quavora.artisan.response.vo;

public class ArtisanSparePartsUseVO {
    public String sparePartsId;//配件编号
    public String goodsNumber; //条形码
    public String serialNumber;//序列号
    public String serialNumberPictureUrl;//提交图片的Url
    public String sparePartsName;//配件名称
    public Boolean borrowedSpareParts;//申请挂件 借货（true）强制领用（false）
    public int sparePartsNum;
    public int secondCategoryId;
    public String secondCategoryName;
}

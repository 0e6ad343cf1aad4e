/*
 * Describes one spare part being added, with its codes, photo, count and category.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class AddSparePartVO implements Serializable {
    public String sparePartsId;//配件编号
    public String goodsNumber; //条形码
    public String serialNumber;//序列号
    public String serialNumberPictureUrl;//提交图片的Url
    public String sparePartsName;//配件名称
    public Integer sparePartsNum;//配件数量
    /**
     * Boxed Boolean, so readers must allow for null as well as true and false.
     */
    public Boolean borrowedSpareParts;//申请挂件 借货（true）强制领用（false）
    public int secondCategoryId;
    public String secondCategoryName;
}

/*
 * Serializable spare part to be sent back: ids, name, specification, SN, amount to return, creator
 * and status codes, and category.
 */
package com.quavora.artisan.response.vo;

import com.quavora.artisan.sparepart.net.vo.SparePartsSecondCategoryVO;

import java.io.Serializable;

public class OrderSparePartsSendBackVO implements Serializable {
    public Integer id;
    public String sparePartsId;
    public String sparePartsName;
    public String sparePartsSpecification;
    public String sparePartsSn;
    public int amount;// 需退回数量
    public String creatorTypeCode;//CreatorTypeCodeEnum
    public String statusCode;//SparePartsStatusCodeEnum
    public SparePartsSecondCategoryVO categoryType;
}

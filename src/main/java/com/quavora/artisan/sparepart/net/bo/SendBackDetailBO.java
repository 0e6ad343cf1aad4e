/*
 * Holds one spare-part line of a send-back on the client and converts it into the SendBackDetailVO
 * that AddSendBackRequest and ModifySendBackPartsRequest carry in their lists.
 */
package com.quavora.artisan.sparepart.net.bo;

import com.quavora.artisan.sparepart.net.vo.SendBackDetailVO;

import java.io.Serializable;

public class SendBackDetailBO implements Serializable {

    public String sendBackId;
    public String sparePartsId;
    public String sparePartsName;
    public String sparePartsSn;
    public Integer number;
    public double outboundPrice;
    public String specification;
    public int secondCategoryId;
    public String secondCategoryCode;
    public String goodsNumber;
    public String snRule;
    public String snUrl;
    public boolean needSN;
    public boolean cannotModify;// 本地，是否是被申请状态下，如果此时有数量修改就需要提醒从新申请

    /**
     * Builds a new VO from the part, price, category, goods-number and SN-image fields only;
     * sendBackId, snRule, needSN and cannotModify stay on the BO. A null bo throws
     * NullPointerException on the first field read.
     */
    public static SendBackDetailVO toVO(SendBackDetailBO bo) {
        SendBackDetailVO vo = new SendBackDetailVO();
        vo.sparePartsId = bo.sparePartsId;
        vo.sparePartsName = bo.sparePartsName;
        vo.sparePartsSn = bo.sparePartsSn;
        vo.number = bo.number;
        vo.outboundPrice = bo.outboundPrice;
        vo.specification = bo.specification;
        vo.secondCategoryId = bo.secondCategoryId;
        vo.secondCategroyCode = bo.secondCategoryCode;
        vo.goodsNumber = bo.goodsNumber;
        vo.snUrl = bo.snUrl;
        return vo;
    }
}

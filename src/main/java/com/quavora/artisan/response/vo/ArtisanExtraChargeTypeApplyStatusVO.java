/*
 * Describes an artisan's extra-charge application: its status, note, total requested price, date
 * and detail text. The status arrives both as a code and as a description.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class ArtisanExtraChargeTypeApplyStatusVO implements Serializable {
    /**
     * 申请状态代码
     */
    public String applyStatusCode;
    /**
     * 申请状态描述
     */
    public String applyStatusDescription;
    /**
     * 申请额外费用的说明
     */
    public String note;
    /**
     * 申请总价格（工单结算的额外费用由此增加）
     */
    public double totalApplyPrice;
    /**
     * 申请日期
     */
    public String applyDate;
    /**
     * 申请明细
     */
    public String content;
}

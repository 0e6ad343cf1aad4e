/*
 * Serializable additional-fee application by an artisan for an order: audit and apply details,
 * status code with its display name, quantity, picture, amounts and fee type, with all times kept
 * as strings.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderArtisanAdditionFeeApplyVO implements Serializable {
    public Integer id;
    public String artisanId;
    public String orderId;
    public String auditId;
    public String auditTime;
    public String applyTime;
    public String updateTime;
    public String auditorName; // 审核人名称
    public String applyStatus;   // 申请状态
    public String applyStatusName; // 申请状态
    public Integer applyNumber; // 申请数量
    public String applyPictureUrl; // 申请图片
    /**
     * BigDecimal keeps both money values exact, without binary floating-point rounding.
     */
    public BigDecimal applyAmount;//申请费用
    public BigDecimal totalAmount;//总费用

    public AdditionalFeeTypeVO additionalFeeType;
}

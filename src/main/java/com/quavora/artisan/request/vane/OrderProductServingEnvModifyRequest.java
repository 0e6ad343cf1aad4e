/*
 * Request changing the serving details of one product in an order, found by orderId and
 * orderProductId; most options come as an id paired with a display value or a single-action flag,
 * plus a hint type code and a free note.
 */
package com.quavora.artisan.request.vane;

public class OrderProductServingEnvModifyRequest {

    /** 订单ID */
    public String orderId;
    /** 订单商品 */
    public String orderProductId;
    /** 门厚ID */
    public Integer doorThicknessId;
    /** 门厚 */
    public String doorThickness;
    /** 反舌单动 */
    public Boolean counterHoleSingle;
    /** 反舌ID */
    public Integer counterHoleId;
    /** 铲边单动 */
    public Boolean counterHeaderRound;
    /** 铲边ID */
    public Integer counterHeaderId;
    /** 反预ID */
    public Integer counterVaneId;
    /** 反预项目规范ID */
    public String counterVaneItemId;
    /** 反预项目规范值 */
    public String counterVaneItemValue;
    /** 操作提示类型 */
    public String hintTypeCode;
    /** 备注 */
    public String note;

}

package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class OrderLogisticsTrajectoryVO implements Serializable {
    public int id;
    public int logisticStatus;// 物流状态,参看LogisticStatusEnum
    public String recipientType;// 收件方类型
    public boolean needSn;// 是否需要sn码
    public String expressNumber;// 物流单号
    public int partsNumber;//申请数量
    public String partsName;// 配件名称
    public String partsSecondCategoryName;//配件二级分类名称
    public String partsSnRule;// 配件sn码规则
    public String partsSnPicture;//配件sn码图片
    public String partsSnCode;//配件sn码
    /**
     * The trajectory arrives as one raw string, not as a list.
     */
    public String trajectoryData;//物流轨迹信息
    /**
     * Boxed Boolean, so null is distinct from false.
     */
    public Boolean sparePartUsed;// 是否使用配件
}

/*
 * Records one counter-vane use application with its price, reward or punishment amount, reason,
 * pictures, time and status.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CounterVaneUsedApplyVO implements Serializable {
    public String typeId;
    public String typeName;//类型
    public BigDecimal price;//价格
    public BigDecimal awardPrice;//奖罚金额
    public String note;//原因
    public List<String> picUrls;
    public String applyTime;
    public String statusCode;
    public String statusName;
}

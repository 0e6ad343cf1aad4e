/*
 * Serializable record of one spare-parts delivery, holding its storage id, part name, logistic
 * status and status code.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class SparePartsDeliveryVO implements Serializable {
    public String storageId;
    public String sparePartsName; // 备件名称
    public Integer logisticStatus; // 物流状态
    public String createTime;
    public String statusCode;

}

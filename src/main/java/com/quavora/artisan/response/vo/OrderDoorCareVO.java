/*
 * Serializable count of doors of one door type.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class OrderDoorCareVO implements Serializable {
    public String doorType;// 门（DoorTypeCodeEnum）
    public int number;
}

/*
 * Per-artisan entry of a monthly bill holding the completed order count.
 */
package com.quavora.artisan.response.vo;

public class MonthlyBillOrderStaticVO {

    public Integer id;

    public String artisanId;

    public String artisanName;

    public int completeOrderAmount;
}

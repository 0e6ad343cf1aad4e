/*
 * Per-worker count of completed orders within a monthly bill.
 */
package com.quavora.artisan.response.wallet;

public class MonthlyBillOrderStaticVO {
    public Integer id;
    public String artisanId;
    public int completeOrderAmount;
    public String artisanName;
}

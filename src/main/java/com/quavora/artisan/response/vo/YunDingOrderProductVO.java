/*
 * Product entry of an order, carrying the product name and BOM id passed to its constructor.
 */
package com.quavora.artisan.response.vo;

public class YunDingOrderProductVO {
    public String productName;
    public String productBomId;

    public YunDingOrderProductVO(String productName, String productBomId) {
        this.productName = productName;
        this.productBomId = productBomId;
    }
}

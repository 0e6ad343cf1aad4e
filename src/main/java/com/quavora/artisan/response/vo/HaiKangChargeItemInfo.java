/*
 * Describes one charge item with its unit, price and count.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class HaiKangChargeItemInfo implements Serializable {
    public String serviceNo;
    public String itemNo;
    public String itemName;
    public String unit;
    public String introduce;
    public int num;
    public BigDecimal price;
    public BigDecimal amount;

    /**
     * Computes price times num rather than returning the amount field; a zero count gives zero
     * without reading price, e.g. 12.50 times 3 gives 37.50.
     */
    public BigDecimal getAmount() {
        if (num == 0) {
            return BigDecimal.ZERO;
        }
        return price.multiply(new BigDecimal(num));
    }
}

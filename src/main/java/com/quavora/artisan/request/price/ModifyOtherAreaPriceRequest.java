/*
 * Sets a new BigDecimal distance price on the extra area with this id.
 */
package com.quavora.artisan.request.price;

import java.math.BigDecimal;

public class ModifyOtherAreaPriceRequest {

    public Integer id;
    public BigDecimal distancePrice;

}

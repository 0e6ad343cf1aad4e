/*
 * Request carrying the new install price as a BigDecimal amount.
 */
package com.quavora.artisan.request.price;

import java.math.BigDecimal;

public class ModifyServicePriceRequest {

    public BigDecimal installPrice;

}

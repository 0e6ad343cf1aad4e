/*
 * Describes one additional fee type with its pricing fields and how many the user picked.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class AdditionalFeeTypeVO implements Serializable {
    public Long recordId;
    public Long id;
    public String code;
    public String name;
    public BigDecimal basePrice;
    public BigDecimal unitPrice;
    public Integer priceType;
    public String priceFormula;
    public String priceDescription;
    public String description;
    public String exampleImgUrl;
    /**
     * Starts at 0 instead of null, unlike the other boxed fields.
     */
    public Integer selectedNum = 0;
    public String paymentChannel;
    public String payChannel;
}

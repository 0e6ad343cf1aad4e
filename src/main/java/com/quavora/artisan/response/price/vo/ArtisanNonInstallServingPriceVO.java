/*
 * Plain data holder pairing a serving's name and code with its price.
 */
package com.quavora.artisan.response.price.vo;

import java.math.BigDecimal;

public class ArtisanNonInstallServingPriceVO {

  public String servingName;

  public String servingCode;

  public BigDecimal price;
}

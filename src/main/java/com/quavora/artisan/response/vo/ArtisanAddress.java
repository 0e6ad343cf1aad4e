/*
 * Holds an artisan's city, street address, house number, coordinates, and contact name and phone.
 */
package com.quavora.artisan.response.vo;

import java.math.BigDecimal;

public class ArtisanAddress {

    public String cityId;
    public String cityName;
    public String houseNumber;
    public String address;
    public BigDecimal longitude;
    public BigDecimal latitude;
    public String contactName;
    public String phoneNumber;
}

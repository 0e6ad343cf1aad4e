/*
 * Authentication submission: city and district, service radius, coordinates, name, identity card,
 * address, work experience, three picture URLs and service price.
 */
package com.quavora.artisan.response;

import java.math.BigDecimal;

public class AuthenticationRequest {

    /**
     * {@link com.quavora.artisan.response.CityResponse#cities}
     */
    public String cityId;
    public String districtId;
    /**
     * Boxed Integer, so the radius may be left null.
     */
    public Integer serviceRadius;
    public BigDecimal longitude;
    public BigDecimal latitude;
    public String name;
    public String identityCard;
    public String address;
    public String workExperience;

    public String identityCardPicUrl1;
    public String identityCardPicUrl2;
    public String headIdentityCardPicUrl;

    public BigDecimal artisanServicePrice;
}

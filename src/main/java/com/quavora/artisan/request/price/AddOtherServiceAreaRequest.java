/*
 * Request body adding an extra service area by province, city, district and street, with its
 * distance price held as text.
 */
package com.quavora.artisan.request.price;

public class AddOtherServiceAreaRequest {

    public String cityId;
    public String cityName;

    public String provinceId;
    public String provinceName;

    public String districtId;
    public String districtName;

    public String distancePrice;

    public String streetName;

}

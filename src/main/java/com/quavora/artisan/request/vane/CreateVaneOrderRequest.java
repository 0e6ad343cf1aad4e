/*
 * Order creation body: the contact's name and mobile, a province, city and district address given
 * as ids plus names, and the VaneInfo products to order.
 */
package com.quavora.artisan.request.vane;

import com.quavora.artisan.response.vane.vo.VaneInfo;

import java.util.List;

public class CreateVaneOrderRequest {

    public String name;
    public String mobile;

    public String provinceId;
    public String cityId;
    public String districtId;
    public String address;

    public String provinceName;
    public String cityName;
    public String districtName;

    public List<VaneInfo> products;

}

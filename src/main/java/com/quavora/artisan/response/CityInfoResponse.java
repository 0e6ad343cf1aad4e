/*
 * One city's code, name and id.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class CityInfoResponse extends BaseResponse {

    public String cityCode;
    public String cityName;
    public String cityId;

}

/*
 * Response giving one city's id and name, built on the common network BaseResponse.
 */
package com.quavora.artisan.response.location;

import com.quavora.common.net.data.BaseResponse;

public class CityInfoResponse extends BaseResponse {
    public String cityId;
    public String cityName;
}

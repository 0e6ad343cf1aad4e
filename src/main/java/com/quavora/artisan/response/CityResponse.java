/*
 * City list as BaseResource items, whose ids feed AuthenticationRequest.cityId.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResource;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class CityResponse extends BaseResponse {

    public List<BaseResource> cities;
}

/*
 * Carries the street names of an area as a plain list of strings.
 */
package com.quavora.artisan.response.location;

import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class StreetsResponse extends BaseResponse {
    public List<String> streets;
}

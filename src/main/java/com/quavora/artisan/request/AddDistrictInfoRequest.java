/*
 * Request body carrying the two district ids used to add a community.
 */
package com.quavora.artisan.request;

/**
 * desc   : 添加小区 请求入参
 */
public class AddDistrictInfoRequest {
    public String customerDistrictId;
    public String districtId;
}

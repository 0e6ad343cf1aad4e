/*
 * Declares Retrofit endpoints for address data: all location data, the streets under one district,
 * and adding district address information. Each returns a Call that the caller must execute or
 * enqueue.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.request.AddDistrictInfoRequest;
import com.quavora.artisan.response.location.LocationResponse;
import com.quavora.artisan.response.location.StreetsResponse;
import com.quavora.common.net.data.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A null districtId drops the query parameter, so the street request then goes out with no
 * district.
 */
public interface LocationService {


    /**
     * 获取所有地址数据
     */
    @GET("services/common/rs/resource/data/location")
    @Headers("service_name:cbs-artisan.")
    Call<LocationResponse> getLocationData();


    /**
     * 根据区ID获取街道数据
     */
    @GET("services/common/rs/resource/data/location/street")
    @Headers("service_name:cbs-artisan.")
    Call<StreetsResponse> getStreetByDistrictId(@Query("districtId") String districtId);



    /**
     * 添加区域地址信息
     */
    @POST("services/artisan/rs/address/add/district")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> addDistrictInfo(@Body AddDistrictInfoRequest request);

}

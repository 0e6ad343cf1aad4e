/*
 * Declares two GET endpoints: unpassed training courses for a merchant, and an audit record keyed
 * by an operation type code.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.response.UnPassCourseResponse;
import com.quavora.common.net.data.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Both methods pass their only input as a query parameter, and a null value drops it from the URL.
 */
public interface OrderCourseService {

    /**
     * 获取商家下未通过的培训课程
     */
    @Headers({"service_name:cbs-artisan."})
    @GET("services/artisan/rs/course/unPass/course")
    Call<UnPassCourseResponse> getUnPassCourse(@Query("merchantId") String merchantID);

    /**
     * 根据操作类型记录审计
     */
    @Headers({"service_name:ops-artisan."})
    @GET("services/artisan/cd/app/operate/record/audit")
    Call<BaseResponse> recordAudit(@Query("operateTypeCode") String code);

}

/*
 * Declares Retrofit endpoints for handling an order in progress. They apply for and read extra
 * charge items, read faults with their process methods, and apply for and read counter vane use.
 * They also list fault or process method types and check YingShi lock body information. Every
 * method returns a Call and sends the ops-artisan service_name header.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.request.ApplyCounterVaneUsedRequest;
import com.quavora.artisan.request.ApplyExtraChargeRequest;
import com.quavora.artisan.request.GetYingShiLockBodyInfoRequest;
import com.quavora.artisan.response.CounterVaneUsedDetailResponse;
import com.quavora.artisan.response.ExtraChargeDetailResponse;
import com.quavora.artisan.response.FaultAndMethodTypeResponse;
import com.quavora.artisan.response.GetYingShiLockBodyInfoResponse;
import com.quavora.artisan.response.ProcessMethodResponse;
import com.quavora.artisan.response.extra.ExtraChargeApplyResponse;
import com.quavora.common.net.data.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The applying methods and the lock body check POST a request object as the body, and the reads
 * use GET with query parameters. The two detail reads and getFaultAndMethodType take a boolean
 * that Retrofit writes into the query string as true or false. Unlike the String parameters, a
 * primitive is never null, so that parameter is always sent.
 */
public interface OrderProcessService {

    /**
     * 申请加收项目
     */
    @POST("services/artisan/rs/order/current/extra/charge/item/apply")
    @Headers({"service_name:ops-artisan."})
    Call<ExtraChargeApplyResponse> applyExtraCharge(@Body ApplyExtraChargeRequest request);

    /**
     * 加收项目
     */
    @GET("services/artisan/rs/order/current/extra/charge/item/get")
    @Headers({"service_name:ops-artisan."})
    Call<ExtraChargeDetailResponse> getExtraChargeDetail(@Query("orderId") String orderId, @Query("historyOrder") boolean historyOrder);

    /**
     * 获取故障及处理方法
     */
    @GET("services/artisan/rs/order/current/fault/and/processMethod")
    @Headers({"service_name:ops-artisan."})
    Call<ProcessMethodResponse> getProcessMethod(@Query("orderId") String orderId, @Query("faultTypeId") String faultTypeId);

    /**
     * 申请counter vane使用
     */
    @POST("services/artisan/rs/counter/vane/used/apply")
    @Headers({"service_name:ops-artisan."})
    Call<BaseResponse> applyCounterVaneUsed(@Body ApplyCounterVaneUsedRequest request);

    /**
     * 获取counter vane使用详情
     */
    @GET("services/artisan/rs/counter/vane/detail/get")
    @Headers({"service_name:ops-artisan."})
    Call<CounterVaneUsedDetailResponse> getCounterVaneUsedDetail(@Query("orderId") String orderId, @Query("historyOrder") boolean historyOrder);

    /**
     * 获取故障类型或处理方法类型
     */
    @GET("services/common/rs/resource/data/fault/method/get")
    @Headers({"service_name:ops-artisan."})
    Call<FaultAndMethodTypeResponse> getFaultAndMethodType(@Query("fault") boolean fault);

    /**
     * 查询锁体信息
     */
    @POST("services/artisan/rs/order/sn/yingshi/check")
    @Headers({"service_name:ops-artisan."})
    Call<GetYingShiLockBodyInfoResponse> getYingShiLockBodyInfo(@Body GetYingShiLockBodyInfoRequest request);
}

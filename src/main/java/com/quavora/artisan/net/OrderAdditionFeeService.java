/*
 * Declares Retrofit endpoints for extra fees on an order: listing the order's fee application
 * records, listing the fee types still available, applying for a fee, deleting an application and
 * recording that the customer refused. Every method is a POST whose request object the Retrofit
 * converter serializes as the body. Each returns a Call that the caller must execute or enqueue.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.request.ApplyOrderAdditionFeeRequest;
import com.quavora.artisan.request.CustomerRefuseAdditionFeeRequest;
import com.quavora.artisan.request.DeleteOrderAdditionFeeApplyRequest;
import com.quavora.artisan.request.SearchAvailableAdditionalFeeTypeRequest;
import com.quavora.artisan.request.SearchOrderAdditionFeeApplyRequest;
import com.quavora.artisan.response.ApplyOrderAdditionFeeResponse;
import com.quavora.artisan.response.CustomerRefuseAdditionFeeResponse;
import com.quavora.artisan.response.SearchAvailableAdditionalFeeTypeResponse;
import com.quavora.artisan.response.SearchOrderArtisanAdditionFeeApplyResponse;
import com.quavora.common.net.data.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each path sits under services/v2/artisan/rs/addition/fee/order, and each request carries the
 * same ops-artisan service_name header, so moving these endpoints means changing five annotations
 * together. Even the two reads are POSTs, so their filters travel in the body instead of the query
 * string.
 */
public interface OrderAdditionFeeService {

    /**
     * 查询申请费用状态
     */
    @POST("services/v2/artisan/rs/addition/fee/order/records")
    @Headers("service_name:ops-artisan.")
    Call<SearchOrderArtisanAdditionFeeApplyResponse> getOrderAdditionFeeRecords(@Body SearchOrderAdditionFeeApplyRequest request);

    /**
     * 查询可用的加收费用类型
     */
    @POST("services/v2/artisan/rs/addition/fee/order/available")
    @Headers("service_name:ops-artisan.")
    Call<SearchAvailableAdditionalFeeTypeResponse> getAvailableAdditionalFeeTypes(@Body SearchAvailableAdditionalFeeTypeRequest request);

    /**
     * 申请加收费用
     */
    @POST("services/v2/artisan/rs/addition/fee/order/apply")
    @Headers("service_name:ops-artisan.")
    Call<ApplyOrderAdditionFeeResponse> applyOrderAdditionFee(@Body ApplyOrderAdditionFeeRequest request);

    /**
     * 删除加收申请费用
     */
    @POST("services/v2/artisan/rs/addition/fee/order/delete")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> deleteOrderAdditionFeeApply(@Body DeleteOrderAdditionFeeApplyRequest request);

    /**
     * 用户拒绝加收
     */
    @POST("services/v2/artisan/rs/addition/fee/order/customer/refuse")
    @Headers("service_name:ops-artisan.")
    Call<CustomerRefuseAdditionFeeResponse> customerRefuseAdditionFee(@Body CustomerRefuseAdditionFeeRequest request);

}

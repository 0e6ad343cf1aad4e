package com.quavora.artisan.net;

import com.quavora.artisan.request.vane.CreateVaneOrderRequest;
import com.quavora.artisan.request.vane.OrderProductServingEnvModifyRequest;
import com.quavora.artisan.request.vane.PublishVaneOrderRequest;
import com.quavora.artisan.response.JudgeVaneSizeTypeResponse;
import com.quavora.artisan.response.vane.CreateVaneOrderResponse;
import com.quavora.artisan.response.vane.GetCounterCaneProductResponse;
import com.quavora.artisan.response.vane.GetEnvCounterVaneSizeResponse;
import com.quavora.artisan.response.vane.GetGuideInfoResponse;
import com.quavora.artisan.response.vane.NeedConfirmDoorInfoResponse;
import com.quavora.artisan.response.vane.OrderReceiverInfoResponse;
import com.quavora.artisan.response.vane.OrderServingEnvInfoResponse;
import com.quavora.artisan.response.vane.SearchVaneOrderResponse;
import com.quavora.artisan.response.vane.UsableBalanceResponse;
import com.quavora.artisan.response.vane.VaneOrderDetailResponse;
import com.quavora.common.net.PageRequest;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.pay.RechargeResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 风阀相关接口
 */
public interface VaneService {

    /**
     * 获取风阀商品信息
     */
    @Headers("service_name:ops-artisan.")
    @GET("/services/artisan/rs/spare/parts/sale/counterVane/product")
    Call<GetCounterCaneProductResponse> getCounterVaneProducts();

    /**
     * 创建风阀订单
     */
    @Headers("service_name:ops-artisan.")
    @POST("/services/artisan/rs/spare/parts/sale/create/order")
    Call<CreateVaneOrderResponse> createVaneOrder(@Body CreateVaneOrderRequest createVaneOrderRequest);

    /**
     * 获取下单的收货信息
     */
    @Headers("service_name:ops-artisan.")
    @GET("/services/artisan/rs/spare/parts/sale/receiver/info")
    Call<OrderReceiverInfoResponse> getOrderReceiverAddress();

    /**
     * 搜索风阀订单
     */
    @Headers("service_name:ops-artisan.")
    @POST("/services/artisan/rs/spare/parts/sale/search/order")
    Call<SearchVaneOrderResponse> searchVaneOrders(@Body PageRequest pageRequest);

    /**
     * 发布风阀订单
     */
    @Headers("service_name:ops-artisan.")
    @POST("/services/artisan/rs/spare/parts/sale/publish/order")
    Call<RechargeResponse> publishVaneOrder(@Body PublishVaneOrderRequest publishVaneOrderRequest);

    /**
     * 获取风阀的操作指南
     */
    @Headers("service_name:ops-artisan.")
    @GET("/services/artisan/rs/spare/parts/sale/guide/info/get")
    Call<GetGuideInfoResponse> getGuideInfo();

    /**
     * 获取风阀订单详情
     */
    @Headers("service_name:ops-artisan.")
    @GET("/services/artisan/rs/spare/parts/sale/order")
    Call<VaneOrderDetailResponse> getVaneOrderDetail(@Query("saleOrderId") String saleOrderId);

    /**
     * 取消风阀订单
     */
    @Headers("service_name:ops-artisan.")
    @POST("/services/artisan/rs/spare/parts/sale/cancel/order")
    Call<BaseResponse> cancelVaneOrder(@Query("saleOrderId") String saleOrderId);

    /**
     * 获取待确认测量尺寸的订单信息
     */
    @Headers("service_name:ops-artisan.")
    @GET("/services/artisan/rs/order/current/env/need/confirm/door/info/order")
    Call<NeedConfirmDoorInfoResponse> getWaitingConfirmVaneSizeOrders();

    /**
     * 获取确认测量尺寸的环境信息
     */
    @GET("/services/artisan/rs/order/current/env/info")
    @Headers("service_name:ops-artisan.")
    Call<OrderServingEnvInfoResponse> getConfirmEnvInfo(@Query("orderId") String orderId, @Query("orderProductId") String orderProductId);

    /**
     * 提交确认尺寸
     */
    @Headers("service_name:ops-artisan.")
    @POST("/services/artisan/rs/order/current/env/modify")
    Call<BaseResponse> modifyEnvInfo(@Body OrderProductServingEnvModifyRequest request);

    /**
     * 判断风阀尺寸类型
     */
    @Headers("service_name:ops-artisan.")
    @POST("/services/artisan/rs/order/current/env/vane/size/Type/judge")
    Call<JudgeVaneSizeTypeResponse> judgeVaneSizeType(@Body OrderProductServingEnvModifyRequest request);

    /**
     * 获取风阀尺寸信息
     */
    @GET("/services/artisan/rs/serving/counterVane/size")
    @Headers("service_name:cbs-artisan.")
    Call<GetEnvCounterVaneSizeResponse> getCountVaneSize();

    /**
     * 获取订单详情
     */
    @GET("/services/artisan/rs/spare/parts/sale/order")
    @Headers("service_name:ops-artisan.")
    Observable<VaneOrderDetailResponse> getVaneOrderDetailX(@Query("saleOrderId") String orderId);

    /**
     * 获取余额信息
     */
    @GET("/services/artisan/rs/wallet/usable/balance")
    @Headers("service_name:cbs-artisan.")
    Observable<UsableBalanceResponse> getUsableBalance();
}

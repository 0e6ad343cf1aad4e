/*
 * Declares the Retrofit endpoints for sending spare parts back. These cover listing orders still
 * to send or already sent, adding and modifying express records, searching send-back lists by page
 * or by month, tracking logistics, member totals, pending counts, a timeout check and a merchant's
 * return address. Every method sends the same fixed ops-artisan service_name header.
 * SendBackPartsFragment creates this service through RetrofitManager and enqueues
 * searchSendBackList with a SendBackPartsInfoRequest. searchMonthly returns an Observable, so it
 * needs an RxJava 2 call adapter on the Retrofit instance.
 */
package com.quavora.artisan.sparepart.net;

import com.quavora.artisan.sparepart.net.request.AddSendBackRequest;
import com.quavora.artisan.sparepart.net.request.GetNeedSendRequest;
import com.quavora.artisan.sparepart.net.request.LogisticsRequest;
import com.quavora.artisan.sparepart.net.request.ModifySendBackPartsRequest;
import com.quavora.artisan.sparepart.net.request.SearchMemberRequest;
import com.quavora.artisan.sparepart.net.request.SearchMonthlyRequest;
import com.quavora.artisan.sparepart.net.request.SearchSendBackCateRequest;
import com.quavora.artisan.sparepart.net.request.SendBackPartsInfoRequest;
import com.quavora.artisan.sparepart.net.response.LogisticsDetailResponse;
import com.quavora.artisan.sparepart.net.response.MonthLogisticsResponse;
import com.quavora.artisan.sparepart.net.response.NeedSendBackOrderResponse;
import com.quavora.artisan.sparepart.net.response.SearchMemberResponse;
import com.quavora.artisan.sparepart.net.response.SendBackAddressInfoResponse;
import com.quavora.artisan.sparepart.net.response.SendBackCateResponse;
import com.quavora.artisan.sparepart.net.response.SendBackMonthlyResponse;
import com.quavora.artisan.sparepart.net.response.SendBackOrderResponse;
import com.quavora.artisan.sparepart.net.response.SendBackPartsInfoResponse;
import com.quavora.artisan.sparepart.net.response.SendBackResponse;
import com.quavora.artisan.sparepart.net.response.SparePatsSendBackTimeOutResponse;
import com.quavora.common.net.data.BaseResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several methods come in current and history pairs that share request and response types and
 * differ only in path. getNeedSendBackList and getNeedSendBackListHistory take a
 * GetNeedSendRequest, and getSendBackOrderList and getSendBackOrderHistoryList take a
 * LogisticsRequest. searchMonthly and searchMonthLogistics accept the same SearchMonthlyRequest
 * but return an Observable and a Call. getNeedSendBackNum and checkSendBackTimeOut are GETs with
 * no parameters, so only the header goes with them.
 */
public interface SendBackService {

    /**
     * 寄回待揽配件订单
     */
    @POST("services/artisan/rs/spare/parts/send/back/current/order/list/search")
    @Headers("service_name:ops-artisan.")
    Call<NeedSendBackOrderResponse> getNeedSendBackList(@Body GetNeedSendRequest request);

    /**
     * 寄回已寄回配件订单
     */
    @POST("services/artisan/rs/spare/parts/send/back/history/order/list/search")
    @Headers("service_name:ops-artisan.")
    Call<NeedSendBackOrderResponse> getNeedSendBackListHistory(@Body GetNeedSendRequest request);

    /**
     * 获取当月寄回配件订单
     */
    @POST("services/artisan/rs/spare/parts/send/back/send/current/order/search")
    @Headers("service_name:ops-artisan.")
    Call<SendBackOrderResponse> getSendBackOrderList(@Body LogisticsRequest request);

    /**
     * 获取历史寄回配件订单
     */
    @POST("services/artisan/rs/spare/parts/send/back/send/history/order/search")
    @Headers("service_name:ops-artisan.")
    Call<SendBackOrderResponse> getSendBackOrderHistoryList(@Body LogisticsRequest request);

    /**
     * 寄回配件
     */
    @POST("services/artisan/rs/spare/parts/send/back/express/add")
    @Headers("service_name:ops-artisan.")
    Call<SendBackResponse> sendBack(@Body AddSendBackRequest request);

    /**
     * 查询配件寄回的配件类型详情
     */
    @POST("services/artisan/rs/spare/parts/send/back/category/detail/search")
    @Headers("service_name:ops-artisan.")
    Call<SendBackCateResponse> getSendBackCategoryDetail(@Body SearchSendBackCateRequest request);

    /**
     * 搜索寄回配件信息
     */
    @POST("services/artisan/rs/spare/parts/send/back/list/search")
    @Headers("service_name:ops-artisan.")
    Call<SendBackPartsInfoResponse> searchSendBackList(@Body SendBackPartsInfoRequest request);

    /**
     * 按月搜索寄回配件信息清单
     */
    @POST("services/artisan/rs/spare/parts/send/back/list/by/month/search")
    @Headers("service_name:ops-artisan.")
    Observable<SendBackMonthlyResponse> searchMonthly(@Body SearchMonthlyRequest request);

    /**
     * 修改寄回信息
     */
    @POST("services/artisan/rs/spare/parts/send/back/modify")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> modifySendBackParts(@Body ModifySendBackPartsRequest request);

    /**
     * 搜索寄回物流追踪信息
     */
    @POST("services/artisan/rs/spare/parts/send/back/logistics/tragectory/search")
    @Headers("service_name:ops-artisan.")
    Call<MonthLogisticsResponse> searchMonthLogistics(@Body SearchMonthlyRequest request);

    /**
     * 搜索团队成员寄回汇总信息
     */
    @POST("services/artisan/rs/spare/parts/send/back/team/member/total/search")
    @Headers("service_name:ops-artisan.")
    Call<SearchMemberResponse> searchMemberSendDetial(@Body SearchMemberRequest request);

    /**
     * 获取需要寄回配件的订单数
     */
    @GET("services/artisan/rs/spare/parts/send/back/need/send/back/num")
    @Headers("service_name:ops-artisan.")
    Call<GetNeedSendBackNumResponse> getNeedSendBackNum();

    /**
     * 查询物流轨迹详情信息
     */
    @GET("services/artisan/rs/spare/parts/send/back/logistics/tragectory/detail")
    @Headers("service_name:ops-artisan.")
    Call<LogisticsDetailResponse> getLogisticsDetail(@Query("logisticsId") String logisticsId);

    /**
     * 查询是否寄回配件超时
     */
    @GET("services/artisan/rs/spare/parts/send/back/time/out/check")
    @Headers("service_name:ops-artisan.")
    Call<SparePatsSendBackTimeOutResponse> checkSendBackTimeOut();

    /**
     * 查询商家的旧件寄回收件信息
     */
    @GET("services/artisan/rs/spare/parts/send/back/merchant/address")
    @Headers("service_name:ops-artisan.")
    Call<SendBackAddressInfoResponse> getSendBackInfo(@Query("merchantId") String merchantId);


}

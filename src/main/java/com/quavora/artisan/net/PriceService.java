/*
 * Declares the HTTP endpoints for an artisan's service prices, service areas and radius, deposit
 * and level setup, and the order-receiving center. Retrofit implements the interface at runtime.
 * The three general price and area reads return Observables, and every other method returns a
 * Call. All endpoints but createProblemByAppleProvider send a cbs-artisan. service_name header.
 * modifyInstallPrice sends its BigDecimal price as a query parameter of a POST, converted to text
 * by Retrofit, rather than in a body.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.request.price.AddOtherServiceAreaRequest;
import com.quavora.artisan.request.price.GetServicePriceRequest;
import com.quavora.artisan.request.price.ModifyOtherAreaPriceRequest;
import com.quavora.artisan.request.price.ModifyServiceRadiusRequest;
import com.quavora.artisan.response.price.ArtisanAreaNonInstallPriceResponse;
import com.quavora.artisan.response.price.ArtisanDistancePriceResponse;
import com.quavora.artisan.response.price.ArtisanServingPriceResponse;
import com.quavora.artisan.response.price.GetServicePriceDetailResponse;
import com.quavora.artisan.response.price.PartnerApplyDepositInfoResponse;
import com.quavora.artisan.response.price.ReceiveOrderCenterResponse;
import com.quavora.common.net.data.BaseResponse;

import io.reactivex.Observable;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds abstract declarations only. The update calls send a request object as the POST body,
 * except modifyInstallPrice, which uses a query parameter; changing how the install price is sent
 * therefore means changing that parameter, not a body class. setupArtisanLevel is a parameterless
 * GET that returns just BaseResponse.
 */
public interface PriceService {
    /**
     * 师傅工价知识库
     * @return
     */
    @GET("services/artisan/rs/service/price/common")
    @Headers("service_name:cbs-artisan.")
    Observable<ArtisanServingPriceResponse> searchServicePriceCommon();
    /**
     * 是否具备安装服务和服务范围页面数据接口
     * @return
     */
    @GET("services/artisan/rs/service/price/area/get")
    @Headers("service_name:cbs-artisan.")
    Observable<ArtisanDistancePriceResponse> getInstallServiceOtherArea();
    /**
     * 是否接受安装以及服务费用条目接口
     * @return
     */
    @GET("services/artisan/rs/service/price/non/install/get")
    @Headers("service_name:cbs-artisan.")
    Observable<ArtisanAreaNonInstallPriceResponse> getNonInstallServicePrice();
    /**
     * 师傅工价详情
     * @param getServicePriceRequest
     * @return
     */
    @POST("services/artisan/rs/service/price/detail/get")
    @Headers("service_name:cbs-artisan.")
    Call<GetServicePriceDetailResponse> getServicePriceDetail(@Body GetServicePriceRequest getServicePriceRequest );
    /**
     * 合作方申请需要支付保证金的类型
     * @return
     */
    @GET("services/artisan/cd/deposit/partner/apply/deposit/info")
    @Headers("service_name:cbs-artisan.")
    Call<PartnerApplyDepositInfoResponse> getPartnerApplyDepositInfo();
    /**
     * 我的--接单中心列表接口
     * @return
     */
    @GET("services/artisan/rs/service/price/receive/center")
    @Headers("service_name:cbs-artisan.")
    Call<ReceiveOrderCenterResponse> getReceiveOrderCenter();
    /**
     *修改服务基础工价
     * @param installPrice
     * @return
     */
    @POST("services/artisan/rs/service/price/install/update")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> modifyInstallPrice(@Query("installPrice")BigDecimal installPrice);
    /**
     *修改其它服务范围
     * @param modifyOtherAreaPriceRequest
     * @return
     */
    @POST("services/artisan/rs/service/price/area/update")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> modifyOtherAreaPrice(@Body ModifyOtherAreaPriceRequest modifyOtherAreaPriceRequest );
    /**
     * 添加其它区域范围服务
     */
    @POST("services/artisan/rs/service/price/area/add")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> addOtherServiceArea(@Body AddOtherServiceAreaRequest addOtherServiceAreaRequest );
    /**
     * 新标准等级设定接口
     */
    @GET("services/artisan/cd/deposit/level/setup")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> setupArtisanLevel();

    /**
     * Unlike the other endpoints in this interface, this one sends the ops-artisan. service_name
     * and goes to an appeal path rather than a service price path. It is a parameterless GET that
     * returns only the base status.
     */
    @GET("services/artisan/rs/appeal/apply/provider")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> createProblemByAppleProvider();

    /**
     * 修改接受工单服务半径接口
     *
     * @param modifyServiceRadiusRequest
     * @return
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/receive/order/config/service/radius/modify")
    Call<BaseResponse> modifyReceiveOrderServiceRadius(@Body ModifyServiceRadiusRequest modifyServiceRadiusRequest);

}

package com.quavora.common.pay;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Creates recharge (deposit) orders to pay with PayTask.
 */
public interface PayService {

    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/deposit/recharge")
    Observable<Response<RechargeResponse>> getRecharge(@Query("deposit") boolean isDeposit, @Query("rechargeType") String rechargeType);

    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/recharge")
    Observable<Response<RechargeResponse>> getRecharge2(@Query("rechargeType") String rechargeType);
}

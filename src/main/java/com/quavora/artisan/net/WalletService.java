package com.quavora.artisan.net;

import com.quavora.artisan.request.wallet.AcceptSignContractRequest;
import com.quavora.artisan.request.wallet.CreateArtisanBankAccountRequest;
import com.quavora.artisan.request.wallet.HuiShuiSignRequest;
import com.quavora.artisan.request.wallet.JuLingAuthenticationInfoRequest;
import com.quavora.artisan.request.wallet.SearchBalanceRequest;
import com.quavora.artisan.request.wallet.SearchDepositRequest;
import com.quavora.artisan.request.wallet.WeihuoAuthenticationInfoRequest;
import com.quavora.artisan.response.AcceptEqbSignContractResponse;
import com.quavora.artisan.response.ArtisanDefaultWithdrawCashAccountResponse;
import com.quavora.artisan.response.JuLingAuthenticationInfoResponse;
import com.quavora.artisan.response.PayPlatformStatusResponse;
import com.quavora.artisan.response.WithdrawRuleResponse;
import com.quavora.artisan.response.WithdrawTransactionDetailResponse;
import com.quavora.artisan.response.wallet.ArtisanBanksResponse;
import com.quavora.artisan.response.wallet.BanksResponse;
import com.quavora.artisan.response.wallet.DepositDetailResponse;
import com.quavora.artisan.response.wallet.JuLingAuthInfoResponse;
import com.quavora.artisan.response.wallet.PlatformPaySignUrlResponse;
import com.quavora.artisan.response.wallet.PreSignContractResponse;
import com.quavora.artisan.response.wallet.PreSignWalletContractResponse;
import com.quavora.artisan.response.wallet.SearchBalanceResponse;
import com.quavora.artisan.response.wallet.SearchDepositResponse;
import com.quavora.artisan.response.wallet.WalletDetailResponse;
import com.quavora.artisan.response.wallet.WeihuoAuthInfoResponse;
import com.quavora.artisan.response.wallet.ZhuChengAuthInfoResponse;
import com.quavora.common.net.data.BaseResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 钱包相关接口
 *
 */
public interface WalletService {

    /**
     * 获取账户明细
     *
     */
    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/wallet/detail")
    Call<WalletDetailResponse> getWalletDetail();

    /**
     * 查询账户余额流水
     *
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/wallet/balance/search")
    Call<SearchBalanceResponse> searchBalance(@Body SearchBalanceRequest request);

    /**
     * 查询银行列表
     *
     */
    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/wallet/bank/list")
    Call<BanksResponse> getBanks();

    /**
     * 获取账户认证信息
     *
     * @param invoiceTypeCode 发票类型编码
     */
    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/wallet/authentication/data")
    Call<ZhuChengAuthInfoResponse> getAuthenticationData(@Query("invoiceTypeCode") String invoiceTypeCode);

    /**
     * 获取提现规则
     *
     */
    @GET("services/artisan/rs/wallet/withdraw/rule")
    @Headers("service_name:cbs-artisan.")
    Observable<WithdrawRuleResponse> getWithdrawRule();

    /**
     * 获取提现账户
     *
     */
    @GET("services/artisan/rs/withdraw/cash/account/default")
    @Headers("service_name:cbs-artisan.")
    Observable<ArtisanDefaultWithdrawCashAccountResponse> getDefaultAccount();

    /**
     * 获取平台签约列表
     *
     */
    @GET("/services/artisan/rs/wallet/all/pay/platform/status")
    @Headers("service_name:cbs-artisan.")
    Call<PayPlatformStatusResponse> getPayPlatform();

    /**
     * 获取支付平台签约URL
     *
     * @param invoiceTypeCode 发票类型编码
     */
    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/wallet/pay/platform/signUrl")
    Call<PlatformPaySignUrlResponse> getPlatformPaySignUrl(@Query("invoiceTypeCode") String invoiceTypeCode);

    /**
     * 查询师傅银行卡列表
     *
     */
    @Headers("service_name:cbs-artisan.")
    @GET("services/artisan/rs/wallet/artisan/bank/list")
    Call<ArtisanBanksResponse> getArtisanBanks();

    /**
     * 创建提现银行卡
     *
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/wallet/artisan/bank/create")
    Call<BaseResponse> createArtisanBankAccount(@Body CreateArtisanBankAccountRequest request);

    /**
     * 获取提现订单详情
     *
     */
    @Headers("service_name:cbs-artisan.")
    @GET("/services/artisan/rs/withdraw/cash/withdraw/transaction/detail")
    Call<WithdrawTransactionDetailResponse> getWithdrawTransactionDetail(@Query("transactionId") String transactionId);


    /**
     * 查询保证金明细
     *
     */
    @GET("services/artisan/rs/deposit/detail")
    @Headers("service_name:cbs-artisan.")
    Call<DepositDetailResponse> getDepositDetail();


    /**
     * 查询保证金交易记录
     *
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/deposit/transaction")
    Call<SearchDepositResponse> searchDeposit(@Body SearchDepositRequest request);

    /**
     * 获取JuLing平台认证信息
     *
     */
    @GET("services/artisan/rs/wallet/juling/platform/user/data")
    @Headers("service_name:cbs-artisan.")
    Call<JuLingAuthInfoResponse> getJuLingAuthenticationInfo();


    /**
     * 提交JuLing平台认证信息
     *
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/wallet/juling/platform/signatureUrl")
    Call<JuLingAuthenticationInfoResponse> submitJuLingAuthenticationInfo(@Body JuLingAuthenticationInfoRequest request);

    /**
     * 预签约
     */
    @Headers("service_name:cbs-artisan.")
    @POST("/services/artisan/rs/authentication/prepare/contract")
    Call<PreSignContractResponse> preSignContract(@Body AcceptSignContractRequest request);

    /**
     * 接受电子签约
     */
    @GET("/services/artisan/rs/authentication/sign/contract/accept")
    @Headers("service_name:cbs-artisan.")
    Call<AcceptEqbSignContractResponse> acceptEqbSignContract();

    /**
     * 查询钱包服务合同
     */
    @GET("services/artisan/rs/authentication/search/service/contract")
    @Headers("service_name:cbs-artisan.")
    Call<PreSignWalletContractResponse> preSignWalletContract();

    /**
     * 提交惠税签约
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/wallet/huishui/sign")
    Call<BaseResponse> signHuiShui(@Body HuiShuiSignRequest request);

    /**
     * 获取Weihuo平台认证信息
     */
    @GET("services/artisan/rs/wallet/weihuo/platform/user/data")
    @Headers("service_name:cbs-artisan.")
    Call<WeihuoAuthInfoResponse> getWeihuoAuthenticationInfo();

    /**
     * 提交Weihuo平台认证信息
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/wallet/weihuo/platform/user/submit")
    Call<BaseResponse> submitWeihuoAuthenticationInfo(@Body WeihuoAuthenticationInfoRequest request);
}

/*
 * Declares the Retrofit endpoints for spare-part inventory, applying for and returning parts,
 * storage and address lookups, and deposit records. Callers get an implementation from Retrofit's
 * create and then run each call. A @Body object is serialized into the POST body, @Query values
 * become URL parameters, and each method's @Headers line adds a fixed service_name header. Call
 * methods are run with execute or enqueue. The Observable methods work only if the Retrofit
 * instance has an RxJava 2 call adapter registered.
 */
package com.quavora.artisan.sparepart.net;

import com.quavora.artisan.sparepart.net.request.ApplyFittingRequest;
import com.quavora.artisan.sparepart.net.request.FittingInventoryRequest;
import com.quavora.artisan.sparepart.net.request.LeaderApplyOrRefundSparePartsRequest;
import com.quavora.artisan.sparepart.net.request.RechargeFittingDepositRequest;
import com.quavora.artisan.sparepart.net.request.SearchFittingRequest;
import com.quavora.artisan.sparepart.net.request.StorageRequest;
import com.quavora.artisan.sparepart.net.request.TotalSearchFittingRequest;
import com.quavora.artisan.sparepart.net.response.ApplyOrRefundSparePartsResponse;
import com.quavora.artisan.sparepart.net.response.ApplyReturnedDetailResponse;
import com.quavora.artisan.sparepart.net.response.ApplyStateListResponse;
import com.quavora.artisan.sparepart.net.response.DepositRechargeResponse;
import com.quavora.artisan.sparepart.net.response.FittingDepositResponse;
import com.quavora.artisan.sparepart.net.response.FittingInventoryResponse;
import com.quavora.artisan.sparepart.net.response.FittingListResponse;
import com.quavora.artisan.sparepart.net.response.SearchPurchaseListResponse;
import com.quavora.artisan.sparepart.net.response.SearchSparePartsInventoryResponse;
import com.quavora.artisan.sparepart.net.response.SearchStorageAddressResponse;
import com.quavora.artisan.sparepart.net.response.SendBackFittingListResponse;
import com.quavora.artisan.sparepart.net.response.SendBackSparePartsResponse;
import com.quavora.artisan.sparepart.net.response.SparePartsSecondCategoryResponse;
import com.quavora.artisan.sparepart.net.response.StorageDepositAmountTransactionResponse;
import com.quavora.artisan.sparepart.net.response.StorageDepositInfoResponse;
import com.quavora.artisan.sparepart.net.response.StorageDepositResponse;
import com.quavora.artisan.sparepart.net.response.StorageResponse;
import com.quavora.artisan.sparepart.net.response.TotalFittingListResponse;
import com.quavora.common.net.PageRequest;
import com.quavora.common.net.data.BaseResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only getSendBackParts sends the ops-artisan service_name value; every other method sends
 * cbs-artisan. Three methods hit the all/storage path. The Call getFittingStorage and
 * getMerchantStorage both send merchantId and storageManage. The Observable getFittingStorage
 * overload sends storageManage alone. Retrofit leaves a null String query value out of the URL and
 * sends a boolean as true or false. applyFitting and refundFitting take the same request type, as
 * do applyFittings and returnFittings, so one built request fits either.
 */
public interface FittingService {

    /**
     * 搜索配件库存
     */
    @POST("services/artisan/rs/spare/parts/inventory/transaction/search")
    @Headers("service_name:cbs-artisan.")
    Call<FittingInventoryResponse> searchFittingInventoryHistory(@Body FittingInventoryRequest request);

    /**
     * 搜索配件
     */
    @POST("services/artisan/cd/resource/spare/parts/list/search")
    @Headers("service_name:cbs-artisan.")
    Call<SendBackFittingListResponse> getSendBackFitting(@Body SearchFittingRequest searchFittingRequest);

    /**
     * 查看寄回配件
     */
    @GET("services/artisan/rs/spare/parts/send/back/list/category")
    @Headers("service_name:ops-artisan.")
    Call<SendBackSparePartsResponse> getSendBackParts(@Query("listId") String listId);

    /**
     * 配件一级页面
     */

    @POST("services/artisan/rs/spare/parts/merchant/spare/parts/search")
    @Headers("service_name:cbs-artisan.")
    Call<FittingListResponse> searchFitting(@Body SearchFittingRequest searchFittingRequest);

    /**
     * 管理员工配件一级页
     */
    @POST("services/artisan/rs/spare/parts/managment/inventory/search")
    @Headers("service_name:cbs-artisan.")
    Call<SearchSparePartsInventoryResponse> searchManagmentFitting(@Body SearchFittingRequest searchFittingRequest);

    /**
     * 搜索个人配件
     */
    @POST("services/artisan/rs/spare/parts/artisan/spare/parts/search")
    @Headers("service_name:cbs-artisan.")
    Call<FittingListResponse> searchFittingMy(@Body SearchFittingRequest searchFittingRequest);

    /**
     * 获得配件二级分类
     */
    @GET("services/artisan/cd/resource/spare/parts/second/category")
    @Headers("service_name:cbs-artisan.")
    Call<SparePartsSecondCategoryResponse> getFittingSecondCategory();

    /**
     * 申请配件
     */
    @POST("services/artisan/rs/spare/parts/apply")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> applyFitting(@Body ApplyFittingRequest applyFittingRequest);

    /**
     * 返还配件
     */
    @POST("services/artisan/rs/spare/parts/refund")
    @Headers("service_name:cbs-artisan.")
    Call<BaseResponse> refundFitting(@Body ApplyFittingRequest applyFittingRequest);

    /**
     * 申请配件
     */
    @POST("services/artisan/rs/spare/parts/team/apply")
    @Headers("service_name:cbs-artisan.")
    Call<ApplyOrRefundSparePartsResponse> applyFittings(@Body LeaderApplyOrRefundSparePartsRequest applyFittingRequest);

    /**
     * 申请配件记录查询
     *
     */
    @POST("services/artisan/rs/spare/parts/team/purchase/list/search")
    @Headers("service_name:cbs-artisan.")
    Call<SearchPurchaseListResponse> applyReturnRecordSearch(@Body StorageRequest storageRequest);

    /**
     * 返还配件记录查询
     *
     */
    @POST("services/artisan/rs/spare/parts/team/returned/list/search")
    @Headers("service_name:cbs-artisan.")
    Call<SearchPurchaseListResponse> returnRecordSearch(@Body StorageRequest storageRequest);

    /**
     * 申请配件记录查询详情
     */
    @GET("services/artisan/rs/spare/parts/purchase/list/detail")
    @Headers("service_name:cbs-artisan.")
    Call<ApplyReturnedDetailResponse> getApplyRecordDetail(@Query("purchaseListId") String purchaseListId);

    /**
     * 返还配件记录查询详情
     */
    @GET("services/artisan/rs/spare/parts/returned/list/detail")
    @Headers("service_name:cbs-artisan.")
    Call<ApplyReturnedDetailResponse> getReturnRecordDetail(@Query("returnedListId") String returnedListId);

    /**
     * 申请返还配件
     */
    @POST("services/artisan/rs/spare/parts/team/refund")
    @Headers("service_name:cbs-artisan.")
    Call<ApplyOrRefundSparePartsResponse> returnFittings(@Body LeaderApplyOrRefundSparePartsRequest applyFittingRequest);

    /**
     * 审核配件记录列表
     */
    @POST("services/artisan/rs/spare/parts/apply/search")
    @Headers("service_name:cbs-artisan.")
    Call<ApplyStateListResponse> fittingApplyList(@Body PageRequest pageRequest);

    /**
     * 查询区域仓库
     */
    @GET("services/artisan/rs/spare/parts/all/storage")
    @Headers("service_name:cbs-artisan.")
    Call<StorageResponse> getFittingStorage(@Query("merchantId") String merchantId,
                                        @Query("storageManage") boolean storageManage);


    /**
     * 查询区域仓库observable
     */
    @GET("services/artisan/rs/spare/parts/all/storage")
    @Headers("service_name:cbs-artisan.")
    Observable<StorageResponse> getFittingStorage(@Query("storageManage") boolean storageManage);

    /**
     * 查询代表仓库
     */
    @GET("services/artisan/rs/spare/parts/all/storage")
    @Headers("service_name:cbs-artisan.")
    Observable<StorageResponse> getMerchantStorage(@Query("merchantId") String merchantId,
                                                   @Query("storageManage") boolean storageManage);

    /**
     * 查询仓库地段
     */
    @GET("services/artisan/rs/spare/parts/storage/address/get")
    @Headers("service_name:cbs-artisan.")
    Call<SearchStorageAddressResponse> getFittingAddress(@Query("storageId") String storageId);
    /**
     * 申请配件中填充配件
     */
    @GET("services/artisan/rs/spare/parts/one/click/stock")
    @Headers("service_name:cbs-artisan.")
    Call<FittingListResponse> getRecommendResponse(@Query("storageId")String storageId);

    /**
     * 申请考核记录
     */
    @GET("services/artisan/rs/spare/parts/storage/deposit")
    @Headers("service_name:cbs-artisan.")
    Call<FittingDepositResponse> getFittingDeposit(@Query("storageId") String storageId);

    /**
     * 考核记录借记
     */
    @POST("services/artisan/rs/spare/parts/storage/deposit/amount/transaction")
    @Headers("service_name:cbs-artisan.")
    Call<StorageDepositAmountTransactionResponse> getFittingDepositTranscation(@Body StorageRequest storageRequest);

    /**
     * Uses the same storage/deposit path and storageId query as getFittingDeposit but parses the
     * reply as StorageDepositResponse instead of FittingDepositResponse. One server reply is
     * therefore read through two response classes, and a change to that endpoint's JSON affects
     * both. getFittingDepositTranscation and getFittingTotalDepositTranscation likewise share
     * StorageRequest and StorageDepositAmountTransactionResponse and differ only in path.
     */
    @GET("services/artisan/rs/spare/parts/storage/deposit")
    @Headers("service_name:cbs-artisan.")
    Call<StorageDepositResponse> getFittingNumLave(@Query("storageId")String storageId);

    /**
     * 冲值考核金
     */
    @POST("services/artisan/rs/spare/parts/storage/deposit/recharge/parameter")
    @Headers("service_name:cbs-artisan.")
    Call<DepositRechargeResponse> rechargeFittingDeposit(@Body RechargeFittingDepositRequest request);

    /**
     * 总仓配件搜索
     */
    @POST("services/artisan/rs/spare/parts/master/storage/search")
    @Headers("service_name:cbs-artisan.")
    Call<TotalFittingListResponse> getTotalFittings(@Body TotalSearchFittingRequest request);

    /**
     * 总仓借记
     */
    @POST("services/artisan/rs/spare/parts/storage/deposit/total/amount/transaction")
    @Headers("service_name:cbs-artisan.")
    Call<StorageDepositAmountTransactionResponse> getFittingTotalDepositTranscation(@Body StorageRequest storageRequest);

    /**
     * 查询配件库管理下的配件库
     */
    @POST("services/artisan/rs/spare/parts/managment/inventory/transaction/search")
    @Headers("service_name:cbs-artisan.")
    Call<FittingInventoryResponse> searchFittingInventoryHistoryManagment(@Body FittingInventoryRequest request);

    /**
     * 配件考核记录查询
     */
    @GET("services/artisan/rs/spare/parts/storage/deposit/info")
    @Headers("service_name:cbs-artisan.")
    Observable<StorageDepositInfoResponse> getStorageDepositInfo();
}

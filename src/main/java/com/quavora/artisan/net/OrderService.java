/*
 * Declares the HTTP endpoints the app uses for work orders: list, detail and map searches,
 * sign-in, serving-time changes, interruptions, spare parts, praise requests and completion.
 * Retrofit builds the implementation at runtime. Each method's annotations fix the verb, the path
 * and the fixed headers; @Query arguments become URL parameters and @Body arguments are serialized
 * by the configured converter. Methods returning Call must be executed or enqueued by the caller,
 * once per Call. Those returning Observable send the request only when subscribed, which needs an
 * RxJava call adapter registered on the Retrofit instance.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.request.CompleteOrderServingRequest;
import com.quavora.artisan.request.GetMeasureFormRequest;
import com.quavora.artisan.request.HaiKangArtisanAcceptRequest;
import com.quavora.artisan.request.HaiKangChargeItemModifyRequest;
import com.quavora.artisan.request.ModifyOrderArtisanNoteRequest;
import com.quavora.artisan.request.OrderPraiseApplyRequest;
import com.quavora.artisan.request.OrderPraiseQueryRequest;
import com.quavora.artisan.request.SearchOrderHistoryRequest;
import com.quavora.artisan.request.SendAppointMessageRequest;
import com.quavora.artisan.request.TempSaveAcceptanceJsonRequest;
import com.quavora.artisan.request.TmallSignLocationRequest;
import com.quavora.artisan.request.YunDingApplyWriteOffPartsRequest;
import com.quavora.artisan.request.YunDingVerificationPartsRequest;
import com.quavora.artisan.response.CompletePictureConfigResponse;
import com.quavora.artisan.response.ConfirmVerifyCodeRequest;
import com.quavora.artisan.response.CreateAppealRecordRequest;
import com.quavora.artisan.response.CreateInterruptReasonResponse;
import com.quavora.artisan.response.CreateOrderInterruptReasonRequest;
import com.quavora.artisan.response.CustomerPayInfoResponse;
import com.quavora.artisan.response.CustomerWechatRequest;
import com.quavora.artisan.response.CustomerWechatResponse;
import com.quavora.artisan.response.FinalTimeSlotResponse;
import com.quavora.artisan.response.GetAcceptItemRequest;
import com.quavora.artisan.response.GetAppealTypeResponse;
import com.quavora.artisan.response.GetChannelCategoryResponse;
import com.quavora.artisan.response.GetEvnCheckRequest;
import com.quavora.artisan.response.GetMeasureFormResponse;
import com.quavora.artisan.response.GetOrderCountResponse;
import com.quavora.artisan.response.GetOrderInterruptOptionsResponse;
import com.quavora.artisan.response.GetOrderTopTagConfigResponse;
import com.quavora.artisan.response.GetScreenTypeResponse;
import com.quavora.artisan.response.HaiKangChargeItemTypeResponse;
import com.quavora.artisan.response.MapOrderResponse;
import com.quavora.artisan.response.ModifyArtisanGuideTagResponse;
import com.quavora.artisan.response.ModifyReplacementPartsRequest;
import com.quavora.artisan.response.ModifyVerifyTypeResponse;
import com.quavora.artisan.response.NetWorkBindPicResponse;
import com.quavora.artisan.response.OrderDetailResponse;
import com.quavora.artisan.response.OrderDetailV2Response;
import com.quavora.artisan.response.OrderListResponse;
import com.quavora.artisan.response.OrderMerchantWelfareResponse;
import com.quavora.artisan.response.OrderPraiseQueryResponse;
import com.quavora.artisan.response.OrderRequest;
import com.quavora.artisan.response.PormotResponse;
import com.quavora.artisan.response.ProductDetailResponse;
import com.quavora.artisan.response.ProductQrItemResponse;
import com.quavora.artisan.response.QueryMaterialsRequest;
import com.quavora.artisan.response.QueryVirtualPhoneResponse;
import com.quavora.artisan.response.RejectOrderCauseResponse;
import com.quavora.artisan.response.RejectOrderRequest;
import com.quavora.artisan.response.RejectOrderResponse;
import com.quavora.artisan.response.SMSResponse;
import com.quavora.artisan.response.SMSStatusResponse;
import com.quavora.artisan.response.SearchAppealRecordResponse;
import com.quavora.artisan.response.SearchOrderInterruptReasonResponse;
import com.quavora.artisan.response.SearchOrderRequest;
import com.quavora.artisan.response.SearchWaitingServeOrderResponse;
import com.quavora.artisan.response.SerialNumberNeedResponse;
import com.quavora.artisan.response.ServingAcceptanceItemResponse;
import com.quavora.artisan.response.ServingEnvContentItemResponse;
import com.quavora.artisan.response.ServingTimeModifyResponse;
import com.quavora.artisan.response.SignRequest;
import com.quavora.artisan.response.SparePartUsedRequest;
import com.quavora.artisan.response.TmallSignLocationResponse;
import com.quavora.artisan.response.VerifyCodeResponse;
import com.quavora.artisan.response.VerifyOrderRequest;
import com.quavora.artisan.response.YunDingOrderSparePartsResponse;
import com.quavora.artisan.response.vo.ModifyOrderTagRequest;
import com.quavora.artisan.response.vo.ModifySparePartsRequest;
import com.quavora.artisan.sparepart.net.response.OrderAvailableMaterialsResponse;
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
 * Holds only abstract declarations, so all behaviour lives in the annotations. Every method sends
 * a service_name header: ops-artisan. on all but getAcceptanceItem and getEnvCheckItem, which send
 * cbs-artisan. Three paths start with "/" (getAcceptanceItem, getMeasureForm,
 * getScreenTypeByWindowType), and Retrofit resolves those against the host root, dropping any path
 * part of the base URL; the rest resolve relative to it. Two endpoints add a Cache-Control header:
 * max-age 10800 seconds (three hours) for appeal types and 43200 seconds (twelve hours) for reject
 * reasons.
 */
public interface OrderService {

    /**
     * 我的工单列表
     *
     * @param request
     * @return
     */
    @POST("services/artisan/rs/order/current/search")
    @Headers(value = {"service_name:ops-artisan."})
    Call<OrderListResponse> searchOrders(@Body SearchOrderRequest request);

    /**
     * 历史工单列表
     *
     * @param request
     * @return
     */
    @POST("services/artisan/rs/order/history/search")
    @Headers(value = {"service_name:ops-artisan."})
    Call<OrderListResponse> searchHistoryOrders(@Body SearchOrderHistoryRequest request);


    /**
     * 自提未验证工单
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/waiting/serve/search")
    @Headers(value = {"service_name:ops-artisan."})
    Call<SearchWaitingServeOrderResponse> getWaitingServeOrder(@Query("artisanId") String artisanId);

    /**
     * 未完成工单数和预约件数
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/count/get")
    @Headers(value = {"service_name:ops-artisan."})
    Call<GetOrderCountResponse> getOrderCount();

    /**
     * 历史工单详情
     *
     * @param orderId
     * @return
     */
    @GET("services/artisan/rs/order/history/detail")
    @Headers(value = {"service_name:ops-artisan."})
    Call<OrderDetailResponse> getOrderHistoryDetail(@Query("orderId") String orderId);

    /**
     * 商品详情
     *
     * @param productId 商品编号
     * @return
     */
    @GET("services/artisan/rs/order/current/product/detail")
    @Headers(value = {"service_name:ops-artisan."})
    Call<ProductDetailResponse> getProductDetail(@Query("productId") String productId);

    /**
     * 工单数据加载V2
     *
     * @param orderId 工单编号
     * @return
     */
    @GET("services/artisan/rs/order/current/detail/V2")
    @Headers(value = {"service_name:ops-artisan."})
    Call<OrderDetailV2Response> getOrderItem(@Query("orderId") String orderId);

    /**
     * Hits the same V2 detail path with the same orderId parameter as getOrderItem and differs
     * only in wrapping the response in an Observable. With Retrofit's RxJava adapter each
     * subscription sends a fresh request, so subscribing twice fetches the detail twice.
     */
    @GET("services/artisan/rs/order/current/detail/V2")
    @Headers(value = {"service_name:ops-artisan."})
    Observable<OrderDetailV2Response> getOrderItemRx(@Query("orderId") String orderId);

    /**
     * 获取二维码的工单信息
     *
     * @return
     */
    @Deprecated
    @GET("services/artisan/rs/order/current/product/count")
    @Headers(value = {"service_name:ops-artisan."})
    Observable<ProductQrItemResponse> getQrItem(@Query("orderId") String orderId);

    /**
     * 判断工单的产品类型是否有是否需要扫描序列号
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/product/count/v1")
    @Headers(value = {"service_name:ops-artisan."})
    Call<SerialNumberNeedResponse> getQrItemNew(@Query("orderId") String orderId);

    /**
     * 获取服务项目
     *
     * @return
     */
    @Headers(value = {"service_name:cbs-artisan."})
    @POST("/services/artisan/rs/serving/acceptance/item")
    Observable<ServingAcceptanceItemResponse> getAcceptanceItem(@Body GetAcceptItemRequest request);

    /**
     * 获取申诉类型
     *
     * @return
     */
    @GET("services/artisan/rs/appeal/type/get")
    @Headers(value = {"service_name:ops-artisan.", "Cache-Control: public, max-age=10800"})
    Call<GetAppealTypeResponse> getAppealType();

    /**
     * 查询工单头部标签
     *
     * @return
     */
    @GET("services/common/rs/resource/data/order/list/top/tag/text")
    @Headers(value = {"service_name:ops-artisan."})
    Call<PormotResponse> getTagMsg(@Query("topTagCode") String topTagCode);

    /**
     * 获取区域工单
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/map/search")
    @Headers(value = {"service_name:ops-artisan."})
    Call<MapOrderResponse> getMapPointOrder();

    /**
     * 获取驳回工单原因
     */
    @GET("services/common/rs/resource/data/return/order/cause")
    @Headers(value = {"service_name:ops-artisan.", "Cache-Control: public, max-age=43200"})
    Call<RejectOrderCauseResponse> getRejectOrderReason(@Query("orderId") String orderId);

    /**
     * 驳回工单
     */
    @POST("services/artisan/rs/order/current/return/order")
    @Headers(value = {"service_name:ops-artisan."})
    Call<RejectOrderResponse> sendRejectOrderRequest(@Body RejectOrderRequest request);

    /**
     * 验证码异常反馈
     */
    @GET("services/artisan/rs/order/current/verificationCode/exception")
    @Headers(value = {"service_name:ops-artisan."})
    Call<BaseResponse> feedBackVerifyException(@Query("orderId") String orderId);

    /**
     * 获取客户支付信息
     */
    @GET("services/artisan/rs/order/current/customer/pay/info/get")
    @Headers(value = {"service_name:ops-artisan."})
    Call<CustomerPayInfoResponse> getCustomerPayInfo(@Query("orderId") String orderId, @Query("payType") String payType);

    /**
     * 校验签到手机号
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/sign/mobile/check")
    @Headers(value = {"service_name:ops-artisan."})
    Call<BaseResponse> checkSignMobile(@Query("orderId") String orderId, @Query("mobile") String mobile);

    /**
     * 网络绑定图查询
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/sign/pic/get")
    @Headers(value = {"service_name:ops-artisan."})
    Call<NetWorkBindPicResponse> getNetWorkBindPic(@Query("orderId") String orderId);

    /**
     * 防骚扰号码查询
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/virtual/phone/query")
    @Headers({"service_name:ops-artisan."})
    Call<QueryVirtualPhoneResponse> queryVirtualPhone(@Query("orderId") String orderId);

    /**
     * 申诉相关接口
     *
     * @param request
     * @return
     */
    @POST("services/artisan/rs/appeal/record/create")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> createAppealRecord(@Body CreateAppealRecordRequest request);

    /**
     * Lists appeal records under the same appeal/record path that createAppealRecord posts to. It
     * takes the shared PageRequest body, so paging is driven by that common type rather than an
     * appeal-specific request, and it is sent as a POST.
     */
    @POST("services/artisan/rs/appeal/record/search")
    @Headers("service_name:ops-artisan.")
    Call<SearchAppealRecordResponse> searchAppealRecord(@Body PageRequest request);

    /**
     * Submits the sign-in for an order as a POST body and returns only the base status.
     * checkSignMobile and getNetWorkBindPic sit under the same sign path as separate GETs keyed by
     * orderId, and tmallSignLocation uses a v2 construct path. Each is its own request, and the
     * interface imposes no order among them; any sequence is up to the caller.
     */
    @POST("services/artisan/rs/order/current/sign")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> sign(@Body SignRequest request);

    /**
     * 查询天猫工单允许签到距离和当前签名距离
     */
    @POST("services/v2/order/construct/sign/location")
    @Headers("service_name:ops-artisan.")
    Call<TmallSignLocationResponse> tmallSignLocation(@Body TmallSignLocationRequest request);

    /**
     * 海康信息查看
     *
     * @param orderId
     * @return
     */
    @GET("services/v2/order/construct/haikang/charge/item")
    @Headers("service_name:ops-artisan.")
    Call<HaiKangChargeItemTypeResponse> getHaiKangChargeItem(@Query("orderId") String orderId);

    /**
     * 接受海康服务
     *
     * @param request
     * @return
     */
    @POST("services/v2/order/construct/haikang/acceptance/item")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> acceptHaiKangItem(@Body HaiKangArtisanAcceptRequest request);

    /**
     * 确认服务费用
     *
     * @param request
     * @return
     */
    @POST("services/v2/order/construct/haikang/charge/item")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> modifyHaiKangChargeItem(@Body HaiKangChargeItemModifyRequest request);

    /**
     * 服务环境检查项
     *
     * @param request
     * @return
     */
    @Headers("service_name:cbs-artisan.")
    @POST("services/artisan/rs/serving/env/check/item/V1p7")
    Observable<ServingEnvContentItemResponse> getEnvCheckItem(@Body GetEvnCheckRequest request);

    /**
     * 获取修改服务时间时所需的验证类型
     *
     * @param orderId
     * @return
     */
    @GET("services/artisan/rs/order/current/merchant/redepart/need/verifycode")
    @Headers("service_name:ops-artisan.")
    Observable<ModifyVerifyTypeResponse> getModifyVerifyType(@Query("orderId") String orderId);

    /**
     * Takes only the orderId, so no recipient or code content is supplied by the client. It is one
     * of three calls on the redepart paths, together with getModifyVerifyType and
     * confirmModifyVerifyCode, and the interface itself does not sequence them.
     */
    @GET("services/artisan/rs/order/current/redepart/verifycode/send")
    @Headers("service_name:ops-artisan.")
    Observable<VerifyCodeResponse> getModifyVerifyCode(@Query("orderId") String orderId);

    /**
     * Posts the confirmation body and yields only BaseResponse, so success or failure has to be
     * read from the base fields. Any serving-time modify details come from
     * getModifyServingTimeInfo as a separate request.
     */
    @POST("services/artisan/rs/order/current/redepart/confirm")
    @Headers("service_name:ops-artisan.")
    Observable<BaseResponse> confirmModifyVerifyCode(@Body ConfirmVerifyCodeRequest confirmVerifyCodeRequest);

    /**
     * Reads serving-time modification information for one order by GET. Its path sits next to the
     * check endpoint below, which differs by using POST with a body and by returning
     * CustomerWechatResponse instead.
     */
    @GET("services/artisan/rs/order/current/detail/serving/time/modify/search")
    @Headers("service_name:ops-artisan.")
    Observable<ServingTimeModifyResponse> getModifyServingTimeInfo(@Query("orderId") String orderId);

    /**
     * Although named like a getter, this is a POST with a CustomerWechatRequest body to the
     * serving-time modify check path, and its result type is CustomerWechatResponse. Like the
     * other Observable endpoints, it sends nothing until subscribed.
     */
    @POST("services/artisan/rs/order/current/detail/serving/time/modify/check")
    @Headers("service_name:ops-artisan.")
    Observable<CustomerWechatResponse> getCustomerIsBindWechat(@Body CustomerWechatRequest customerWechatRequest);

    /**
     * Posts a ModifyReplacementPartsRequest to the replacement-parts serial-number path and
     * returns only the base status. postFittingUsed shares the replacement/parts prefix but
     * targets the used-status path with a SparePartUsedRequest, so serial number and used state
     * travel in separate requests.
     */
    @POST("services/artisan/rs/order/current/replacement/parts/sn/modify")
    @Headers({"service_name:ops-artisan."})
    Call<BaseResponse> modifyFittingSn(@Body ModifyReplacementPartsRequest modifyReplacementPartsRequest);

    /**
     * 添加工单标签
     *
     * @param request
     * @return
     */
    @POST("services/artisan/rs/order/current/order/guide/tag/modify")
    @Headers({"service_name:ops-artisan."})
    Call<ModifyArtisanGuideTagResponse> modifyOrderTags(@Body ModifyOrderTagRequest request);

    /**
     * 工单备注
     */
    @POST("services/artisan/rs/order/current/notes/modify")
    @Headers({"service_name:ops-artisan."})
    Call<BaseResponse> modifyOrderArtisanNote(@Body ModifyOrderArtisanNoteRequest body);

    /**
     * Fetches interrupt options for one order. sendOrderInterruptRequest creates an interrupt
     * reason and getInterruptData searches stored reasons; all three sit under order/interrupt and
     * all return Observables, so they can be chained with RxJava operators without wrapping Call
     * objects.
     */
    @GET("services/artisan/rs/order/current/order/interrupt/options/get")
    @Headers("service_name:ops-artisan.")
    Observable<GetOrderInterruptOptionsResponse> getInterruptOptions(@Query("orderId") String orderId);

    /**
     * 货比3家查询配件及其可用状态等
     *
     * @param request
     * @return 配件列表
     */
    @POST("services/artisan/rs/order/current/search/materials")
    @Headers({"service_name:ops-artisan."})
    Call<OrderAvailableMaterialsResponse> getMIOrderFitting(@Body QueryMaterialsRequest request);

    /**
     * 标记工单使用昂达配件
     */
    @POST("services/artisan/rs/order/current/spare/parts/modify")
    @Headers({"service_name:ops-artisan."})
    Call<BaseResponse> modifyOrderFitting(@Body ModifySparePartsRequest request);

    /**
     * 获取渠道品类列表接口
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/channel/category/get")
    @Headers({"service_name:ops-artisan."})
    Observable<GetChannelCategoryResponse> getMiChannelCategory();


    /**
     * 获取商户福利列表接口
     *
     * @return
     */
    @GET("services/artisan/rs/order/current/order/merchant/welfare/search")
    @Headers({"service_name:ops-artisan."})
    Call<OrderMerchantWelfareResponse> getMerchantWelfare(@Query("merchantId") String merchantId, @Query("orderId") String orderId);

    /**
     * 检查修改订单信息(时间、地址、联系人)发送的短信状态
     */
    @POST("services/artisan/rs/order/current/order/info/modify/apply/search")
    @Headers({"service_name:ops-artisan."})
    Call<SMSStatusResponse> getModifyOrderStatus(@Body OrderRequest request);

    /**
     * 申请修改订单信息短信验证码
     */
    @POST("services/artisan/rs/order/current/order/info/modify/apply")
    @Headers({"service_name:ops-artisan."})
    Call<SMSResponse> getModifyOrderSMSCode(@Body OrderRequest request);

    /**
     * 修改订单信息的验证码检验
     */
    @POST("services/artisan/rs/order/current/verification/code/confirm")
    @Headers({"service_name:ops-artisan."})
    Call<SMSResponse> verifyOrder(@Body VerifyOrderRequest request);


    /**
     * Completes serving through the V1p5 path with a CompleteOrderServingRequest body. The reply
     * is only BaseResponse, so success is judged from its base fields, and any refreshed order
     * detail needs a separate request such as getOrderItem.
     */
    @POST("services/artisan/rs/order/current/serving/complete/V1p5")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> servingComplete(@Body CompleteOrderServingRequest request);

    /**
     * Posts a praise apply request under the v2 artisan order path and returns only the base
     * status. queryPraise is the paired read under the same praise path.
     */
    @POST("services/v2/artisan/order/customer/praise/apply")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> applyPraise(@Body OrderPraiseApplyRequest orderPraiseApplyRequest);

    /**
     * Queries praise state with a POST body rather than query parameters and returns
     * OrderPraiseQueryResponse. It shares the services/v2/artisan/order/customer/praise prefix
     * with applyPraise.
     */
    @POST("services/v2/artisan/order/customer/praise/query")
    @Headers("service_name:ops-artisan.")
    Call<OrderPraiseQueryResponse> queryPraise(@Body OrderPraiseQueryRequest orderPraiseQueryRequest);

    /**
     * 订单置顶标签
     */
    @GET("services/v2/artisan/order/top/tag/config/get")
    @Headers(value = {"service_name:ops-artisan."})
    Call<GetOrderTopTagConfigResponse> getOrderTopTagConfig(@Query("orderId") String orderId);

    /**
     * 查询品类
     *
     * @param getMeasureFormRequest
     * @return
     */
    @POST("/services/v2/order/construct/query/screen/measureForm")
    @Headers(value = {"service_name:ops-artisan."})
    Call<GetMeasureFormResponse> getMeasureForm(@Body GetMeasureFormRequest getMeasureFormRequest);

    /**
     * 查询屏幕类型
     *
     * @param orderWindowTypeRequest
     * @return
     */
    @POST("/services/v2/order/construct/query/screen/type")
    @Headers(value = {"service_name:ops-artisan."})
    Call<GetScreenTypeResponse> getScreenTypeByWindowType(@Body GetMeasureFormRequest orderWindowTypeRequest);

    @GET("services/artisan/rs/order/current/customer/notice/send")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> sendCustomerNotice(@Query("orderId") String orderId, @Query("type") String type);

    /**
     * 更改工单配件
     */
    @POST("services/artisan/rs/order/current/replacement/parts/used/status")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> postFittingUsed(@Body SparePartUsedRequest sparePartUsedRequest);

    /**
     * 获取凭证配置信息
     */
    @GET("services/v2/artisan/order/complete/picture/config")
    @Headers(value = {"service_name:ops-artisan."})
    Call<CompletePictureConfigResponse> getCompletePictureConfig(@Query("orderId") String orderId);

    /**
     * 获取最终时间段
     */
    @GET("services/common/cd/resource/data/time/solt/final/time")
    @Headers(value = {"service_name:ops-artisan."})
    Call<FinalTimeSlotResponse> getFinalTimeSlot(@Query("orderId") String orderId);

    /**
     * 发送预约信息
     * @param sendAppointMessageRequest
     * @return
     */
    @POST("services/v2/order/artisan/appoint/send/message")
    @Headers(value = {"service_name:ops-artisan."})
    Call<BaseResponse> sendAppointMessage(@Body SendAppointMessageRequest sendAppointMessageRequest);

    /**
     * Posts a new interrupt reason for an order. Unlike most write calls here, it returns a
     * specific CreateInterruptReasonResponse wrapped in an Observable rather than a plain
     * BaseResponse Call.
     */
    @POST("services/artisan/rs/order/current/order/interrupt/reason/create")
    @Headers("service_name:ops-artisan.")
    Observable<CreateInterruptReasonResponse> sendOrderInterruptRequest(@Body CreateOrderInterruptReasonRequest createOrderInterruptReasonRequest);

    /**
     * Searches interrupt reasons by orderId. Together with getInterruptOptions and
     * sendOrderInterruptRequest, it forms the Observable-based interrupt group on the
     * order/interrupt paths.
     */
    @GET("services/artisan/rs/order/current/order/interrupt/reason/search")
    @Headers("service_name:ops-artisan.")
    Observable<SearchOrderInterruptReasonResponse> getInterruptData(@Query("orderId") String orderId);

    /**
     * 雲丁的配件核销，获取配件信息接口
     *
     * @param orderId
     * @return
     */
    @GET("services/artisan/rs/order/current/yunDing/order/parts")
    @Headers("service_name:ops-artisan.")
    Call<YunDingOrderSparePartsResponse> getYunDingPartsData(@Query("orderId") String orderId);

    /**
     * 雲丁的配件核销，获取配件信息接口
     *
     * @param orderId
     * @return
     */
    @GET("services/artisan/rs/order/current/yunDing/order/parts")
    @Headers("service_name:ops-artisan.")
    Observable<YunDingOrderSparePartsResponse> getYunDingPartsDataX2(@Query("orderId") String orderId);


    /**
     * 雲丁的配件核销，核销配件申请接口
     *
     * @param applyYunDingParts
     * @return
     */
    @POST("services/artisan/rs/order/current/yunDing/order/parts/applyWriteOff")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> applyWriteOffYunDingParts(@Body YunDingApplyWriteOffPartsRequest applyYunDingParts);

    /**
     * 雲丁的配件核销，获取可用配件信息接口
     *
     * @param orderId
     * @param models
     * @param isReplace
     * @return
     */
    @GET("services/artisan/rs/order/current/yunDing/order/parts/available")
    @Headers("service_name:ops-artisan.")
    Call<YunDingOrderSparePartsResponse> getYunDingAvailableParts(@Query("orderId") String orderId, @Query("models") String models, @Query("isReplace") Integer isReplace);

    /**
     * 雲丁的配件核销，核销配件核销接口
     *
     * @param verification
     * @return
     */
    @POST("services/artisan/rs/order/current/yunDing/order/parts/verification")
    @Headers("service_name:ops-artisan.")
    Call<BaseResponse> verifyYunDingOrderParts(@Body YunDingVerificationPartsRequest verification);

    /**
     * Posts a TempSaveAcceptanceJsonRequest to the v2 construct acceptance/json path and returns
     * only the base status. Because the path has no leading slash, it resolves relative to the
     * base URL, unlike getAcceptanceItem.
     */
    @POST("services/v2/order/construct/artisan/acceptance/json")
    @Headers({"service_name:ops-artisan."})
    Call<BaseResponse> tempSaveAcceptanceJson(@Body TempSaveAcceptanceJsonRequest request);

}

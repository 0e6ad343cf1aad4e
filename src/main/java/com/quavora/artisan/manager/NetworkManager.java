/*
 * Sends the artisan app's HTTP calls through one shared Volley request queue. Each request method
 * builds a parameter map, a request object or query parameters. It wraps them in a GetRequest,
 * JsonPostRequest or FormPostRequest aimed at one of four base URLs, then adds the request to the
 * queue from getRequestQueue; results come back later through the caller's RequestListener. The
 * singleton holds the application Context and the queue. When it is created through the
 * no-argument getInstance, init must run before any request method so the queue has a context to
 * build from. HandleNetworkException turns a Volley error into a toast and clears stored account
 * info for three specific result codes.
 */
package com.quavora.artisan.manager;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.quavora.artisan.App;
import com.quavora.artisan.consts.NetworkConsts;
import com.quavora.artisan.response.AccountResponse;
import com.quavora.artisan.response.ArtisanAddressResponse;
import com.quavora.artisan.response.ArtisanTeamAreaPolygonResponse;
import com.quavora.artisan.response.ArtisanWithdrawCashAccountResponse;
import com.quavora.artisan.response.AuthenticationDetailResponse;
import com.quavora.artisan.response.AuthenticationInfoResponse;
import com.quavora.artisan.response.AuthenticationRequest;
import com.quavora.artisan.response.CategoryServingResponse;
import com.quavora.artisan.response.CityResponse;
import com.quavora.artisan.response.ConfirmAddressRequest;
import com.quavora.artisan.response.ConfirmOrderServingTimeRequest;
import com.quavora.artisan.response.ConfirmOrderServingTimeResponse;
import com.quavora.artisan.response.CourseDetailResponse;
import com.quavora.artisan.response.CourseResponse;
import com.quavora.artisan.response.CourseResultResponse;
import com.quavora.artisan.response.EnvCheckRequest;
import com.quavora.artisan.response.ExamDetailResponse;
import com.quavora.artisan.response.ExpressCompanyResponse;
import com.quavora.artisan.response.FeedbackRequest;
import com.quavora.artisan.response.GrabOrderRequest;
import com.quavora.artisan.response.GrabOrderResponse;
import com.quavora.artisan.response.LoginResponse;
import com.quavora.artisan.response.ModifyOrderServingTimeRequest;
import com.quavora.artisan.response.ModifyReceiveOrderConfigServingRequest;
import com.quavora.artisan.response.OldPartExpressResponse;
import com.quavora.artisan.response.OldPartSendBackInfoResponse;
import com.quavora.artisan.response.OrderProductResponse;
import com.quavora.artisan.response.ReceiveOrderDetailResponse;
import com.quavora.artisan.response.SearchArtisanServiceDataResponse;
import com.quavora.artisan.response.SendPartExpressRequest;
import com.quavora.artisan.response.ServiceScoreDetailResponse;
import com.quavora.artisan.response.TeamMembersResponse;
import com.quavora.artisan.response.TeamMessageResponse;
import com.quavora.artisan.response.WorkStatusResponse;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.ExamDetail;
import com.quavora.artisan.response.wallet.BranchBanksResponse;
import com.quavora.artisan.response.wallet.MonthlyBillResponse;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.BaseException;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.FormPostRequest;
import com.quavora.network.library.GetRequest;
import com.quavora.network.library.JsonPostRequest;
import com.quavora.network.library.NetParameters;
import com.quavora.network.library.NetUtil;
import com.quavora.network.library.RequestListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求管理类
 *
 */
@Deprecated
public class NetworkManager {

    /**
     * The one queue every request method adds to; it is created lazily by getRequestQueue and then
     * reused for the life of this instance.
     */
    public RequestQueue requestQueue;
    /**
     * Application context handed to every request and to Volley.newRequestQueue; it stays null
     * after the no-argument constructor until init is called.
     */
    public Context context;

    /**
     * Volatile so a thread that passes the unlocked null check in either getInstance overload sees
     * a fully constructed instance, not a partly written one.
     */
    public static volatile NetworkManager instance;

    /**
     * Leaves context and requestQueue null, so init(context) has to follow before any request is
     * queued.
     */
    public NetworkManager() {
    }

    public NetworkManager(Context context) {
        // Going through init means the queue is built right away rather than on the first request.
        init(context);
    }

    public static NetworkManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    // Builds the singleton with no context; if this overload runs first, later
                    // getInstance(Context) calls return this same context-less instance, so init
                    // must be called explicitly.
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }


    public static NetworkManager getInstance(Context context) {
        // The context argument matters only on the first creation; once an instance exists it is
        // returned as is and the argument is ignored.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the long-lived
                    // singleton holds no reference to a shorter-lived Activity or Service.
                    instance = new NetworkManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        // Calling init a second time replaces the context but not an existing queue, because
        // getRequestQueue only builds a queue while the field is null.
        this.context = context.getApplicationContext();
        // Creates the queue eagerly so the first request method does not pay for it.
        getRequestQueue();
    }
    public final RequestQueue getRequestQueue() {
        // The queue is built once from the current context and reused afterwards; context must
        // already be set at this point or Volley has nothing to build from.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    //提交反馈
    public void sendFeedback(FeedbackRequest req,RequestListener<BaseResponse> listener){
        // Sends the FeedbackRequest object as the JSON body to the cbs host and expects only a
        // BaseResponse back.
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/software/feedback/send"), req, listener, BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 登录接口
     */
    public void userLogin(String username, String password, String cityId,
                          String cityCode, String districtId,
                          String latitude, String longitude, String address,
                          RequestListener<LoginResponse> listener) {
        // Unlike most methods here, login is form-encoded through FormPostRequest and goes to the
        // cas host rather than cbs or ops.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // Null optional location fields are replaced with "" so these keys always carry a string;
        // username, password and districtId go in exactly as given.
        params.put("cityId", cityId == null ? "" : cityId);
        params.put("cityCode", cityCode == null ? "" : cityCode);
        params.put("districtId", districtId);
        params.put("latitude", latitude == null ? "" : latitude);
        params.put("longitude", longitude == null ? "" : longitude);
        params.put("address", address == null ? "" : address);
        // Two fixed values mark the login as an artisan account coming from the artisan app
        // console; callers cannot change them.
        params.put("accountType", "ARTISAN");
        params.put("consoleType", "APP_ARTISAN");
        FormPostRequest<LoginResponse> loginRequest = new FormPostRequest<LoginResponse>(context, casRequestFullUrl("/v1/login/artisan"),
                params, listener, LoginResponse.class);
        // Only queued here; the LoginResponse reaches the listener asynchronously, so the caller
        // must not expect login state right after this returns.
        getRequestQueue().add(loginRequest);
    }

    /**
     * 退出登录接口
     */
    public void logout(RequestListener<BaseResponse> listener) {
        // Logout uses the cas host like login and passes null for parameters, so no query values
        // are added.
        GetRequest<BaseResponse> request = new GetRequest<>(context, casRequestFullUrl("/v1/logout"), null, BaseResponse.class,
                listener);
        getRequestQueue().add(request);
    }

    /**
     * 抢单请求
     */
    public void grabOrder(GrabOrderRequest req, RequestListener<GrabOrderResponse> listener) {
        // Order actions under order/current go to the ops host; the GrabOrderRequest is the JSON
        // body and the reply is parsed as GrabOrderResponse.
        JsonPostRequest<GrabOrderResponse> grabOrderRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/v1/grab"), req, listener, GrabOrderResponse.class);
        getRequestQueue().add(grabOrderRequest);
    }

    /**
     * 确认服务时间
     */
    public void confirmTime(ConfirmOrderServingTimeRequest req, RequestListener<ConfirmOrderServingTimeResponse> listener) {
        // Sends the caller's ConfirmOrderServingTimeRequest unchanged; the reply type is shared
        // with applyServingTimeChange below.
        JsonPostRequest<ConfirmOrderServingTimeResponse> confirmOrderTimeRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/time/confirm"), req, listener,
                ConfirmOrderServingTimeResponse.class);
        getRequestQueue().add(confirmOrderTimeRequest);
    }

    /**
     * 环境数据填写
     */
    public void envCheck(EnvCheckRequest req, RequestListener<BaseResponse> listener) {
        // Posts the EnvCheckRequest to the ops host, but the listener only receives a plain
        // BaseResponse.
        JsonPostRequest<BaseResponse> envCheckRequest = new JsonPostRequest<>(
                context,
                opsRequestFullUrl("/services/artisan/rs/order/current/construction/env/check"),
                req, listener, BaseResponse.class);
        getRequestQueue().add(envCheckRequest);
    }

    /**
     * 资质提交
     */
    public void authenticate(AuthenticationRequest authenticationRequest, RequestListener<BaseResponse> listener) {
        // authenticate and authenticateModify send the same AuthenticationRequest type to the cbs
        // host and differ only in the path suffix.
        JsonPostRequest<BaseResponse> confirmOrderTimeRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/authentication/authenticate"), authenticationRequest, listener,
                BaseResponse.class);
        getRequestQueue().add(confirmOrderTimeRequest);
    }

    /**
     * 资质修改驳回提交
     */
    public void authenticateModify(AuthenticationRequest authenticationRequest, RequestListener<BaseResponse> listener) {
        JsonPostRequest<BaseResponse> confirmOrderTimeRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/authentication/authenticate/modify"), authenticationRequest, listener,
                BaseResponse.class);
        getRequestQueue().add(confirmOrderTimeRequest);
    }

    /**
     * 资质信息获取
     */
    public void getAuthenticationDetail(RequestListener<AuthenticationDetailResponse> listener) {
        // A plain GET with no parameters; which artisan is meant is left to the request classes
        // and the server, since nothing here names one.
        GetRequest<AuthenticationDetailResponse> getAuthenticationDetailRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/authentication/detail"), null, AuthenticationDetailResponse.class,
                listener);
        getRequestQueue().add(getAuthenticationDetailRequest);
    }

    /**
     * 获取技师接单配置详情
     */
    public void getReceiveOrderConfigDetail(RequestListener<ReceiveOrderDetailResponse> listener) {
        // No parameters are sent; the configuration is returned as a ReceiveOrderDetailResponse.
        GetRequest<ReceiveOrderDetailResponse> getReceiveOrderConfigDetailRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/detail"), null,
                ReceiveOrderDetailResponse.class,
                listener);
        getRequestQueue().add(getReceiveOrderConfigDetailRequest);
    }

    /**
     * 获取接单配置的服务项目
     */
    public void getReceiveOrderConfigServings(RequestListener<CategoryServingResponse> listener) {
        // Fetches every serving item from serving/all, which modifyReceiveOrderConfigServings can
        // then post back as a selection.
        GetRequest<CategoryServingResponse> getReceiveOrderConfigServingsRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/serving/all"), null,
                CategoryServingResponse.class,
                listener);
        getRequestQueue().add(getReceiveOrderConfigServingsRequest);
    }

    /**
     * 修改可接受的服务项目配置
     */
    public void modifyReceiveOrderConfigServings(ModifyReceiveOrderConfigServingRequest req, RequestListener<BaseResponse> listener) {
        // The ModifyReceiveOrderConfigServingRequest is serialized as the JSON body as passed in.
        JsonPostRequest<BaseResponse> modifyReceiveOrderConfigServingRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/serving/modify"), req, listener, BaseResponse.class);
        getRequestQueue().add(modifyReceiveOrderConfigServingRequest);
    }

    /**
     * 修改接单区间-工作日
     */
    public void modifyReceiveOrderConfigWorkdayTime(String fromTime, String toTime, RequestListener<BaseResponse> listener) {
        // fromTime and toTime are forwarded as strings with no parsing or range check, so their
        // format is up to the caller and the server; the weekend variant differs only in its path.
        Map<String, String> params = new HashMap<>();
        params.put("fromTime", fromTime);
        params.put("toTime", toTime);
        JsonPostRequest<BaseResponse> modifyReceiveOrderConfigTimeRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/workday/time/modify"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(modifyReceiveOrderConfigTimeRequest);
    }

    /**
     * 修改接单中心位置
     */
    public void modifyReceiveOrderConfigCenter(BigDecimal longitude, BigDecimal latitude, String address, String districtId,
                                               RequestListener<BaseResponse> listener) {
        // An Object-valued map lets the BigDecimal coordinates go into the body as BigDecimal
        // values rather than as strings, next to the string address and district.
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("address", address);
        params.put("districtId", districtId);
        JsonPostRequest<BaseResponse> modifyReceiveOrderConfigRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/latlong/modify"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(modifyReceiveOrderConfigRequest);
    }

    /**
     * 修改接单区间-周末
     */
    public void modifyReceiveOrderConfigWeekendTime(String fromTime, String toTime, RequestListener<BaseResponse> listener) {
        // Same body shape as the workday method; only the weekend path differs.
        Map<String, String> params = new HashMap<>();
        params.put("fromTime", fromTime);
        params.put("toTime", toTime);
        JsonPostRequest<BaseResponse> modifyReceiveOrderConfigWTimeRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/weekend/time/modify"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(modifyReceiveOrderConfigWTimeRequest);
    }

    /**
     * 获取工作状态
     */
    public void getReceiveOrderConfigWorkStatus(RequestListener<WorkStatusResponse> listener) {
        // Reads the current work status with no parameters; modifyReceiveOrderConfigWorkStatus is
        // the matching write.
        GetRequest<WorkStatusResponse> getReceiveOrderConfigtWorkStatusRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/work/status"), null,
                WorkStatusResponse.class,
                listener);
        getRequestQueue().add(getReceiveOrderConfigtWorkStatusRequest);
    }

    /**
     * 接单状态切换
     */
    public void modifyReceiveOrderConfigWorkStatus(String workStatusCode, RequestListener<BaseResponse> listener) {
        // workStatusCode is sent as is; no check here limits it to particular values.
        Map<String, String> params = new HashMap<>();
        params.put("workStatusCode", workStatusCode);
        JsonPostRequest<BaseResponse> modifyReceiveOrderConfigWorkStatusRequest = new JsonPostRequest<>(
                context,
                cbsRequestFullUrl("/services/artisan/rs/receive/order/config/work/status/modify"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(modifyReceiveOrderConfigWorkStatusRequest);
    }


    /**
     * 获取技师账户信息
     *
     */
    public void getAccountDetail(RequestListener<AccountResponse> listener) {
        // An empty NetParameters is passed rather than null, but either way no query values are
        // sent.
        NetParameters netParameters = new NetParameters();
        GetRequest<AccountResponse> getAccountDetailRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/account/info"), netParameters,
                AccountResponse.class, listener);
        getRequestQueue().add(getAccountDetailRequest);
    }

    /**
     * 保证金退款接口
     */
    public void getRefund(Integer depositId, RequestListener<BaseResponse> listener) {
        // depositId is an Integer and may be null; it goes into the JSON body unchanged.
        Map<String, Integer> params = new HashMap<>();
        params.put("depositId", depositId);
        JsonPostRequest<BaseResponse> getAccountDetailRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/deposit/refund"), params, listener, BaseResponse.class);
        getRequestQueue().add(getAccountDetailRequest);
    }


    /**
     * 修改手机号发送验证码
     */
    public void modifyMobileSendCode(String mobile, RequestListener<BaseResponse> listener) {
        // First step of the mobile change: this sends the new number. modifyMobile sends only the
        // code, so this is the only call in the pair that carries the number.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        JsonPostRequest<BaseResponse> modifyMobileSendCodeRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/mobile/change/validation/code/send"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(modifyMobileSendCodeRequest);
    }

    /**
     * 修改手机号
     */
    public void modifyMobile(String validationCode, RequestListener<BaseResponse> listener) {
        // Second step; it carries just validationCode, so modifyMobileSendCode has to have been
        // called first for there to be a code to send.
        Map<String, String> params = new HashMap<>();
        params.put("validationCode", validationCode);
        JsonPostRequest<BaseResponse> modifyMobileRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/mobile/change"), params, listener, BaseResponse.class);
        getRequestQueue().add(modifyMobileRequest);
    }

    /**
     * 获取支行列表
     */
    public void getBranchBanks(String cityId, Integer bankId, RequestListener<BranchBanksResponse> listener) {
        // cityId and bankId become query parameters; bankId is an Integer and is added even if
        // null.
        NetParameters netParameters = new NetParameters();
        netParameters.add("cityId", cityId);
        netParameters.add("bankId", bankId);
        GetRequest<BranchBanksResponse> getAccountDetailRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/wallet/branch/bank/list"), netParameters,
                BranchBanksResponse.class, listener);
        getRequestQueue().add(getAccountDetailRequest);
    }

    /**
     * 获取城市列表
     */
    public void getCities(RequestListener<CityResponse> listener) {
        // The city list comes from a common resource path, yet is still built on the cbs base URL.
        GetRequest<CityResponse> getCitiesRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/common/rs/resource/data/location/cities"), null,
                CityResponse.class, listener);
        getRequestQueue().add(getCitiesRequest);
    }

    /**
     * 头像昵称修改
     */
    public void accountInfoModify(String nickname, String avatarUrl, RequestListener<BaseResponse> listener) {
        // Both keys are always present in the body, even when one of the arguments is null.
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("avatarUrl", avatarUrl);
        JsonPostRequest<BaseResponse> accountInfoModifyRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/account/info/modify"), params, listener, BaseResponse.class);
        getRequestQueue().add(accountInfoModifyRequest);
    }

    /**
     * 获取地址详情接口
     */
    public void getArtisanAddress(RequestListener<ArtisanAddressResponse> listener) {
        // GET with no parameters; the reply is an ArtisanAddressResponse.
        GetRequest<ArtisanAddressResponse> getArtisanAddressDetailRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/address/detail"), null, ArtisanAddressResponse.class,
                listener);
        getRequestQueue().add(getArtisanAddressDetailRequest);
    }

    /**
     * 确认地址请求
     */
    public void confirmAddress(ConfirmAddressRequest req, RequestListener<BaseResponse> listener) {
        // Address confirmation belongs to the current order, so it goes to the ops host, not to
        // cbs where the address detail is read from.
        JsonPostRequest<BaseResponse> confirmAddressRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/address/confirm"), req, listener,
                BaseResponse.class);
        getRequestQueue().add(confirmAddressRequest);
    }

    /**
     * 确认部件到达
     */
    public void confirmReceiveProduct(String orderId, RequestListener<BaseResponse> listener) {
        // The orderId string is the only field in the JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        JsonPostRequest<BaseResponse> confirmReceiveProductRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/product/receive"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(confirmReceiveProductRequest);
    }

    /**
     * 取消工单
     */
    public void cancelOrder(String orderId, RequestListener<BaseResponse> listener) {
        // cancelOrder and assistOrder build identical single-field bodies and differ only in the
        // path suffix.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        JsonPostRequest<BaseResponse> assistRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/cancel"), params, listener, BaseResponse.class);
        getRequestQueue().add(assistRequest);
    }

    /**
     * 申请协助接单
     */
    public void assistOrder(String orderId, RequestListener<BaseResponse> listener) {
        // Same orderId body as cancelOrder, posted to the assist path.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        JsonPostRequest<BaseResponse> assistRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/assist"), params, listener, BaseResponse.class);
        getRequestQueue().add(assistRequest);
    }

    /**
     * 获取资质详情
     */
    public void getAuthenticationInfo(List<String> productIds, RequestListener<AuthenticationInfoResponse> listener) {
        // The whole list is stored under the single key productIds, so it is sent as one value in
        // the body, not as separate parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("productIds", productIds);
        JsonPostRequest<AuthenticationInfoResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/authentication/authentication/info/v1p5"), params, listener,
                AuthenticationInfoResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 获取认证课程列表
     */
    public void getAuthenticationCourse(RequestListener<CourseResponse> listener) {
        // Authentication and college course lists share CourseResponse and differ only in path.
        GetRequest<CourseResponse> request = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/authentication/all"), null,
                CourseResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 获取学院课程列表
     */
    public void getCollegeCourse(RequestListener<CourseResponse> listener) {
        // Same request shape as getAuthenticationCourse, aimed at the college path.
        GetRequest<CourseResponse> request = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/college/all"), null,
                CourseResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 获取资质课程
     */
    public void getCourseDetail(CourseConfig courseConfig, RequestListener<CourseDetailResponse> listener) {
        // Fields are read straight from courseConfig, so a null config throws NullPointerException
        // before anything is queued.
        NetParameters netParameters = new NetParameters();
        netParameters.add("courseId", courseConfig.courseId);
        netParameters.add("basic", courseConfig.basic);
        GetRequest<CourseDetailResponse> request = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/detail"), netParameters,
                CourseDetailResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 获取课程考试
     */
    public void getExamDetail(ExamDetail examDetail, RequestListener<ExamDetailResponse> listener) {
        // Three query values come from examDetail; like getCourseDetail, a null argument fails
        // here before queueing.
        NetParameters netParameters = new NetParameters();
        netParameters.add("basic", examDetail.basic);
        netParameters.add("courseId", examDetail.courseId);
        netParameters.add("examId", examDetail.examId);
        GetRequest<ExamDetailResponse> request = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/exam/detail"), netParameters,
                ExamDetailResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 获取课程考试结果
     */
    public void getCourseResult(String examUrl, RequestListener<CourseResultResponse> listener) {
        // This overload POSTs the examUrl to exam/result; the int/boolean overload below GETs
        // course/result; both parse CourseResultResponse.
        Map<String, String> params = new HashMap<>();
        params.put("examUrl", examUrl);
        JsonPostRequest<CourseResultResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/exam/result"), params, listener,
                CourseResultResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 获取课程结果
     */
    public void getCourseResult(int courseId, boolean basic, RequestListener<CourseResultResponse> listener) {
        // basic and courseId are added as query values; the same two names are used by
        // getCourseDetail.
        NetParameters netParameters = new NetParameters();
        netParameters.add("basic", basic);
        netParameters.add("courseId", courseId);
        GetRequest<CourseResultResponse> request = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/course/result"), netParameters,
                CourseResultResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 修改考试认证状态
     */
    public void changeServerExamStatus(String examUrl) {
        // No listener is passed, so this method gives its caller no way to learn whether the
        // status change succeeded.
        Map<String, String> params = new HashMap<>();
        params.put("examUrl", examUrl);
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/course/modify/authentication/status"), params, null,
                BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 获取安装注意事项和图片
     */
    public void confirmInstallCaution(String orderId, RequestListener<OrderProductResponse> listener) {
        // Despite its name this sends a GET for product info of the given order; nothing is
        // confirmed by the call itself.
        NetParameters netParameters = new NetParameters();
        netParameters.add("orderId", orderId);
        GetRequest<OrderProductResponse> request = new GetRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/product/info/get"), netParameters,
                OrderProductResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 获取提现账号列表
     */
    public void getPayAccountAll(RequestListener<ArtisanWithdrawCashAccountResponse> listener) {
        // Lists withdrawal accounts; the ids and type codes returned are what deletePayAccount,
        // modifyPayAccount and withdrawCrash take.
        GetRequest<ArtisanWithdrawCashAccountResponse> request = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/withdraw/cash/account/all"), null,
                ArtisanWithdrawCashAccountResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 创建支付宝账户
     */
    public void createAlipayAccount(String accountNumber, RequestListener<BaseResponse> listener) {
        // Only the account number is sent; the Alipay type is implied by the path, not by a field.
        Map<String, String> params = new HashMap<>();
        params.put("accountNumber", accountNumber);
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/withdraw/cash/account/alipay/create"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 删除支付账户
     */
    public void deletePayAccount(int id, String accountTypeCode, RequestListener<BaseResponse> listener) {
        // id and accountTypeCode together identify the account; id is autoboxed into the Object
        // map.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("accountTypeCode", accountTypeCode);
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/withdraw/cash/account/delete"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 修改支付账户
     */
    public void modifyPayAccount(int id, String accountTypeCode, Boolean defaultAccount, RequestListener<BaseResponse> listener) {
        // defaultAccount is a Boolean and may be null; it is put in the body unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("accountTypeCode", accountTypeCode);
        params.put("defaultAccount", defaultAccount);
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/withdraw/cash/account/modify"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 提现
     */
    public void withdrawCrash(BigDecimal amount, Integer withdrawCashAccountId, String accountTypeCode, int monthlyOrderId, RequestListener<BaseResponse> listener) {
        // Amount is passed as a BigDecimal, so its exact decimal value is put in the body without
        // going through a double.
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("withdrawCashAccountId", withdrawCashAccountId);
        params.put("accountTypeCode", accountTypeCode);
        params.put("monthlyOrderId", monthlyOrderId);
        // The flag is derived, not passed in: monthlyOrderId 0 gives false, and any other value,
        // such as 57, gives true, so 0 means no monthly order.
        params.put("monthlyOrderFlag", monthlyOrderId != 0);
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/withdraw/cash/application/create"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 钱包月单
     */
    public void getMonthlyBill(int pageNumber, RequestListener<MonthlyBillResponse> listener) {
        // Page size is fixed at 10 per call; callers step through bills by changing pageNumber
        // only.
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("pageNumber", pageNumber);
        JsonPostRequest<MonthlyBillResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/wallet/monthly/bill/search"), params, listener,
                MonthlyBillResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 获取队长接单区域
     */
    public void getTeamLeaderResponseArea(RequestListener<ArtisanTeamAreaPolygonResponse> listener) {
        // Reads the team area polygon with no parameters from the cbs host.
        GetRequest<ArtisanTeamAreaPolygonResponse> getMonthlyBillRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/team/area/polygon"), null,
                ArtisanTeamAreaPolygonResponse.class, listener);
        getRequestQueue().add(getMonthlyBillRequest);
    }

    /**
     * 获取团队信息
     */
    public void getTeamMessage(RequestListener<TeamMessageResponse> listener) {
        // GET with no parameters; the reply is a TeamMessageResponse.
        GetRequest<TeamMessageResponse> getTeamMessageRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/team/member/team/message"), null,
                TeamMessageResponse.class, listener);
        getRequestQueue().add(getTeamMessageRequest);
    }

    /**
     * 离开团队
     */
    public void leaveTeam(RequestListener<BaseResponse> listener, String artisanId) {
        // artisanId is added only when it is neither null nor empty; otherwise the map stays empty
        // and the request carries no artisanId at all.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(artisanId)) {
            params.put("artisanId", artisanId);
        }
        // The listener comes first in this method's signature, unlike the other methods here, but
        // it is still handed to the request in the usual position.
        JsonPostRequest<BaseResponse> request = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/team/quit"), params, listener, BaseResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 加入团队
     */
    public void joinTeam(String leaderMobile, RequestListener<BaseResponse> listener) {
        // Joining is keyed by the leader's mobile number, not by any team id.
        Map<String, String> params = new HashMap<>();
        params.put("leaderMobile", leaderMobile);
        JsonPostRequest<BaseResponse> joinTeamRequest = new JsonPostRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/team/join"), params, listener,
                BaseResponse.class);
        getRequestQueue().add(joinTeamRequest);
    }

    /**
     * 获取团队成员列表
     */
    public void getTeamMembers(RequestListener<TeamMembersResponse> listener) {
        // GET with no parameters; the reply is a TeamMembersResponse.
        GetRequest<TeamMembersResponse> getTeamMembersRequest = new GetRequest<>(context,
                cbsRequestFullUrl("/services/artisan/rs/team/all/members"), null,
                TeamMembersResponse.class, listener);
        getRequestQueue().add(getTeamMembersRequest);
    }

    /**
     * 分配工单
     */
    public void assignOrder(String orderId, String artisanId, String artisanName, String artisanMobile,
                            RequestListener<BaseResponse> listener) {
        // All four assignee fields are sent as given; the call goes to the ops host although the
        // team methods above use cbs.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("artisanId", artisanId);
        params.put("artisanName", artisanName);
        params.put("artisanMobile", artisanMobile);
        JsonPostRequest<BaseResponse> assignOrderRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/team/assign"), params, listener, BaseResponse.class);
        getRequestQueue().add(assignOrderRequest);
    }

    /**
     * 申请修改订单时间
     */
    public void applyServingTimeChange(ModifyOrderServingTimeRequest req, RequestListener<ConfirmOrderServingTimeResponse> listener) {
        // Reuses ConfirmOrderServingTimeResponse as the reply type for a change application.
        JsonPostRequest<ConfirmOrderServingTimeResponse> confirmOrderTimeRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/detail/serving/time/modify/apply"), req, listener,
                ConfirmOrderServingTimeResponse.class);
        getRequestQueue().add(confirmOrderTimeRequest);
    }

    /**
     * 确认修改服务时间
     */
    public void agreeServingTimeChange(String orderId, boolean passOrNot, RequestListener<BaseResponse> listener) {
        // passOrNot is stored as a Boolean in the Object map, so it is sent as a boolean value,
        // not as text.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("passOrNot", passOrNot);
        JsonPostRequest<BaseResponse> agreeServingTimeChangeRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/detail/serving/time/modify/confirm"), params, listener, BaseResponse.class);
        getRequestQueue().add(agreeServingTimeChangeRequest);
    }

    /**
     * 获取累计服务数据
     */
    public void getServiceData(RequestListener<SearchArtisanServiceDataResponse> listener) {
        // Accumulated service data comes from the order/history path on the ops host.
        GetRequest<SearchArtisanServiceDataResponse> request = new GetRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/history/service/data/search"), null,
                SearchArtisanServiceDataResponse.class, listener);
        getRequestQueue().add(request);
    }

    /**
     * 获取评价信息
     *
     * @param history  是否是历史单查看评价
     */
    public void getScoreDetail(String orderId, boolean history, RequestListener<ServiceScoreDetailResponse> listener) {
        NetParameters netParameters = new NetParameters();
        netParameters.add("orderId", orderId);
        // The flag chooses the path: history true reads order/history/service/score/detail, false
        // reads order/current/service/score/detail; both get the same orderId query value.
        String url = history ? "/services/artisan/rs/order/history/service/score/detail" : "/services/artisan/rs/order/current/service/score/detail";
        GetRequest<ServiceScoreDetailResponse> getScoreDetailRequest = new GetRequest<>(context,
                opsRequestFullUrl(url), netParameters,
                ServiceScoreDetailResponse.class, listener);
        getRequestQueue().add(getScoreDetailRequest);
    }

    /**
     * 获取旧件寄回信息
     */
    public void getOldPartSendBackInfo(String orderId, RequestListener<OldPartSendBackInfoResponse> listener) {
        // orderId is a query value on a GET to the ops host.
        NetParameters netParameters = new NetParameters();
        netParameters.add("orderId", orderId);
        GetRequest<OldPartSendBackInfoResponse> getOldPartSendBackInfoRequest = new GetRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/old/part/send/back/information"), netParameters,
                OldPartSendBackInfoResponse.class, listener);
        getRequestQueue().add(getOldPartSendBackInfoRequest);
    }

    /**
     * 获取快递公司
     */
    public void getExpressCompany(RequestListener<ExpressCompanyResponse> listener) {
        // The only call built on the merchant base URL.
        GetRequest<ExpressCompanyResponse> getExpressCompanyRequest = new GetRequest<>(context,
                cbsMerchantRequestFullUrl("/services/common/cd/resource/data/express/company"), null,
                ExpressCompanyResponse.class, listener);
        getRequestQueue().add(getExpressCompanyRequest);
    }

    /**
     * 获取旧件物流详情
     */
    public void getOldPartExpressDetail(String orderId, int logisticsId, RequestListener<OldPartExpressResponse> listener) {
        // Although it only reads details, this uses a JSON POST with orderId and logisticsId in
        // the body rather than query values.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("logisticsId", logisticsId);
        JsonPostRequest<OldPartExpressResponse> request = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/old/part/logistics/detail"), params, listener,
                OldPartExpressResponse.class);
        getRequestQueue().add(request);
    }

    /**
     * 提交旧件寄回信息
     */
    public void sendOldPartBack(SendPartExpressRequest req, RequestListener<BaseResponse> listener) {
        // The SendPartExpressRequest is the JSON body and only a BaseResponse comes back.
        JsonPostRequest<BaseResponse> sendPartBackRequest = new JsonPostRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/old/part/send/back"), req, listener, BaseResponse.class);
        getRequestQueue().add(sendPartBackRequest);
    }

    /**
     * 获取工单验证码
     */
    public void getVerificationCode(String orderId, RequestListener<BaseResponse> listener) {
        // The code arrives inside a plain BaseResponse; there is no dedicated response type for
        // it.
        NetParameters netParameters = new NetParameters();
        netParameters.add("orderId", orderId);
        GetRequest<BaseResponse> getVerificationCodeRequest = new GetRequest<>(context,
                opsRequestFullUrl("/services/artisan/rs/order/current/verificationCode/get"), netParameters,
                BaseResponse.class, listener);
        getRequestQueue().add(getVerificationCodeRequest);
    }

    /**
     * 认证服务
     */
    public final String casRequestFullUrl(String suffix) {
        // Plain concatenation with no separator added, so each suffix must begin with "/", as
        // every caller here does.
        return NetworkConsts.URL_CAS_BASE + suffix;
    }

    /**
     * 技师服务
     */
    public final String cbsRequestFullUrl(String suffix) {
        // Same concatenation rule against the cbs base, which most methods here use.
        return NetworkConsts.URL_CBS_BASE + suffix;
    }

    /**
     * 商户服务
     */
    public final String cbsMerchantRequestFullUrl(String suffix) {
        // Same concatenation rule against the merchant base.
        return NetworkConsts.URL_CBS_MERCHANT_BASE + suffix;
    }

    /**
     * 运营服务
     */
    public final String opsRequestFullUrl(String suffix) {
        // Same concatenation rule against the ops base.
        return NetworkConsts.URL_OPS_BASE + suffix;
    }

    /**
     * 处理异常
     */
    public static boolean HandleNetworkException(VolleyError error) {
        // Uses the app-wide context from App.getApp() and an empty extra message.
        return HandleNetworkException(App.getApp(), error, "");
    }

    public static boolean HandleNetworkException(Context context, VolleyError error) {
        // Delegates with an empty extra message so the three-argument overload is the only place
        // the handling is done.
        return HandleNetworkException(context, error, "");
    }

    public static boolean HandleNetworkException(Context context, VolleyError error, String message) {
        // With no context the method returns at once: no toast is shown and stored account info is
        // not cleared.
        if (context == null) {
            return false;
        }
        // NetUtil builds the text to show from the error together with the caller's message.
        String errorMessage = NetUtil.getExceptionStr(error, message);
        // Only a BaseException carries a resultCode, so any other VolleyError skips the account
        // check and goes straight to the toast.
        if (errorMessage != null && error instanceof BaseException) {
            BaseException baseException = (BaseException) error;
            int resultCode = baseException.resultCode;
            // Exactly these three codes clear the stored account info; for example a resultCode of
            // 900101 clears it, while 900100 does not.
            if (resultCode == 200006 || resultCode == 900102 || resultCode == 900101) {
                ArtisanAccount.getInstance().clearAccountInfo();
            }
        }
        // The toast is shown for every error that gets past the context check, whether or not
        // account info was cleared.
        ToastUtils.toast(errorMessage);
        // Always returns false, as does every overload, so callers cannot use the return value to
        // tell whether anything was handled.
        return false;
    }

}

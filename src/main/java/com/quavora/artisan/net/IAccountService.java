/*
 * Declares Retrofit endpoints for artisan account flows: fetching a graphic captcha, sending an
 * SMS validation code with a captcha token and answer as form fields, checking whether a mobile
 * number is registered, uploading an electronic signature, and reading authentication details and
 * account tip-bar information.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.request.ArtisanSignatureUploadRequest;
import com.quavora.artisan.response.ArtisanAuthDetailResponse;
import com.quavora.artisan.response.ArtisanTipBarInfo;
import com.quavora.artisan.response.CheckUserRegisterResponse;
import com.quavora.artisan.response.ValidationCodeCaptchaResponse;
import com.quavora.common.net.data.BaseResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The first three paths start with '/', so Retrofit resolves them from the root of the base URL's
 * host and drops any path the base URL has. The other paths are appended to the base URL. In the
 * form post, a null field is left out of the body rather than sent empty.
 */
public interface IAccountService {
    /**
     * 获取图形验证码
     */
    @GET("/views/security/sendValidationCode/captcha.rhtm")
    @Headers({"service_name:cas."})
    Call<ValidationCodeCaptchaResponse> getValidationCodeCaptcha();

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/v1/sendValidationCode")
    @Headers({"service_name:cas."})
    Call<BaseResponse> sendValidationCode(@Field("mobile") String mobile,
                                          @Field("captchaToken") String captchaToken,
                                          @Field("captcha") String captcha);

    /**
     * 检查手机号是否已注册
     */
    @GET("/services/artisan/rs/security/register/mobile/regist")
    @Headers("service_name:cbs-artisan.")
    Call<CheckUserRegisterResponse> checkUserRegister(@Query("mobile") String mobile);

    /**
     * artisan上传电子签名
     */
    @Headers({"service_name:cbs-artisan."})
    @POST("services/artisan/rs/account/upload/signature")
    Call<BaseResponse> uploadSignaturePic(@Body ArtisanSignatureUploadRequest request);

    /**
     *
     * artisan获取认证信息
     */
    @GET("services/artisan/rs/authentication/detail")
    @Headers({"service_name:cbs-artisan."})
    Observable<ArtisanAuthDetailResponse> getAuthenticationDetail();

    /**
     *  artisan账户信息提示
     */
    @GET("services/artisan/rs/account/tip/bar/info")
    @Headers({"service_name:cbs-artisan."})
    Call<ArtisanTipBarInfo> getArtisanTipBarInfo();

}

package com.quavora.common.file;


import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 上传接口
 */
public interface FilerService {

    /**
     * 获取 STS  秘钥 认证信息
     */
    @Headers("service_name:content.")
    @GET("services/rs/oss/ossStsAuthentic")
    Call<STSTokenInfo> getSTSToken();

    /**
     * 上传对象实体 信息
     */
    @Headers("service_name:content.")
    @POST("services/rs/oss/preUploadBatch")
    Call<PreUploadResponse> getPreUploadResult(@Body PreUploadRequest preUploadRequest);


    /**
     * 获取京东  秘钥 认证信息
     */
    @Headers("service_name:content.")
    @GET("services/rs/oss/jd/oss/authentic")
    Call<JDUploadSTSInfo> getJdSTS();
}

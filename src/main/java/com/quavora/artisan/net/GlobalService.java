/*
 * Declares Retrofit endpoints for app-wide data: the startup configuration, a paged message list
 * and a map key looked up by client code. Two methods return a Call that the caller must execute
 * or enqueue. The message search returns an RxJava Observable, which works only on a Retrofit
 * instance with an RxJava 2 call adapter.
 */
package com.quavora.artisan.net;

import com.quavora.artisan.response.BaiDuAKResponse;
import com.quavora.artisan.response.GetInitConfigRequest;
import com.quavora.artisan.response.GlobalConfigResponse;
import com.quavora.artisan.response.SearchPushMessageResponse;
import com.quavora.common.net.PageRequest;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GlobalService {
    /**
     * The Cache-Control header asks for a public response that can be cached for 10800 seconds,
     * which is three hours.
     */
    @POST("services/artisan/rs/software/initialize/config")
    @Headers({"service_name:cbs-artisan.",
            "Cache-Control: public, max-age=10800"})
    Call<GlobalConfigResponse> getInitConfig(@Body GetInitConfigRequest request);



    /**
     * 获取消息列表
     */
    @POST("services/common/cd/resource/data/message/search")
    @Headers({"service_name:cbs-artisan."})
    Observable<SearchPushMessageResponse> getMessage(@Body PageRequest request);

    /**
     * 获取地图key
     */
    @GET("services/cd/gaode/map/keys/client")
    @Headers("service_name:content.")
    Call<BaiDuAKResponse> getBaiduAK(@Query("clientCode") String clientCode);

}

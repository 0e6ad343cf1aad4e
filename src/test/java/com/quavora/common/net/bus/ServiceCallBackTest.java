package com.quavora.common.net.bus;

import static org.junit.Assert.assertEquals;

import com.quavora.common.net.APIError;
import com.quavora.common.net.ResponseConverterFactory;
import com.quavora.common.net.data.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * A call whose body carries a session-lost resultCode ends in error(), with the APIError text.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallBackTest {

    interface Api {
        @GET("x")
        Call<BaseResponse> get();
    }

    @Test
    public void failedResultCodeReachesError() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.get("application/json"),
                                "{\"resultCode\":\"200006\",\"resultMessage\":\"expired\"}")).build())
                .build();
        Api api = new Retrofit.Builder().baseUrl("https://appservice.example/").client(client)
                .addConverterFactory(ResponseConverterFactory.create()).callbackExecutor(Runnable::run)
                .build().create(Api.class);
        CountDownLatch done = new CountDownLatch(1);
        APIError[] result = new APIError[1];
        api.get().enqueue(new ServiceCallBack<BaseResponse>() {
            @Override
            public void success(BaseResponse response) {
                done.countDown();
            }

            @Override
            public void error(APIError error) {
                result[0] = error;
                done.countDown();
            }
        });
        done.await(5, TimeUnit.SECONDS);
        assertEquals(200006, result[0].getCode());
        assertEquals("没有会话", result[0].getMessage());
    }
}

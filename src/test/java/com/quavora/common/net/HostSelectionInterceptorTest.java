package com.quavora.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.quavora.common.CommonModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The service_name header picks the sub-domain of the current base host; on the local host the
 * request goes to the saved IP with the service's port.
 */
@RunWith(RobolectricTestRunner.class)
public class HostSelectionInterceptorTest {
    private final String originalHost = HostSelectionInterceptor.BASE_HOST;
    private Request sent;

    @After
    public void tearDown() {
        HostSelectionInterceptor.BASE_HOST = originalHost;
    }

    private void send(String url, String service) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostSelectionInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        client.newCall(new Request.Builder().url(url).header(JService.HEAD, service).build()).execute();
    }

    @Test
    public void serviceHeaderSelectsSubDomainOfBaseHost() throws Exception {
        HostSelectionInterceptor.setBaseUri(Uri.parse("https://www.other.example"));
        send("https://appservice.example/services/rs/x", JService.CBS);
        assertEquals("https://cbs-artisan.other.example/services/rs/x", sent.url().toString());
        assertNull(sent.header(JService.HEAD));
    }

    @Test
    public void localHostUsesSavedIpPortAndAppPrefix() throws Exception {
        CommonModule.getInstance().mApplication = RuntimeEnvironment.getApplication();
        CommonModule.getInstance().setIp("10.0.0.5");
        HostSelectionInterceptor.BASE_HOST = "www.local-server.example";
        send("https://appservice.example/services/rs/x", JService.OPS);
        assertEquals("http://10.0.0.5:12801/app/services/rs/x", sent.url().toString());
    }
}

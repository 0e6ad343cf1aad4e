package com.quavora.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.quavora.network.library.BaseResponse;
import com.quavora.network.library.GetRequest;
import com.quavora.network.library.cookie.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Volley (BaseRequest) and OkHttp (NetCookieJar) share one session cookie store.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCookieJarTest {
    private static final String URL = "https://cas.servicehub.example/v1/login/artisan";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        NetCookieJar.setJavaNetCookieJar(CookieManager.getInstance(context).getJavaNetCookieJar());
        CookieManager.getInstance(context).getJavaNetCookieJar().removeAll();
    }

    private GetRequest<BaseResponse> volleyRequest() {
        return new GetRequest<>(context, URL, null, BaseResponse.class, null);
    }

    @Test
    public void cookieSetOnVolleyResponseIsSentByOkHttp() {
        volleyRequest().parseNetworkResponse(new NetworkResponse(200, "{}".getBytes(),
                Collections.singletonMap("Set-Cookie", "SESSION=abc; Domain=servicehub.example; Path=/"), false));

        List<Cookie> cookies = new NetCookieJar().loadForRequest(HttpUrl.get("https://cbs-artisan.servicehub.example/services/x"));
        assertEquals(1, cookies.size());
        assertEquals("SESSION=abc", cookies.get(0).name() + "=" + cookies.get(0).value());
    }

    @Test
    public void cookieSetOnOkHttpResponseIsSentByVolleyUntilRemoved() {
        HttpUrl url = HttpUrl.get(URL);
        new NetCookieJar().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "SESSION=xyz; Path=/")));
        assertEquals("SESSION=xyz;", volleyRequest().getHeaders().get("Cookie"));

        CookieManager.getInstance(context).getJavaNetCookieJar().removeAll();
        assertNull(volleyRequest().getHeaders().get("Cookie"));
    }
}

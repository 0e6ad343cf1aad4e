package com.quavora.common.net;

import com.quavora.network.library.cookie.CookieManager;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Hands OkHttp's cookies to the jar Volley uses, so both clients share one session.
 * CommonModule.initCommonModule sets the jar.
 */
public class NetCookieJar implements CookieJar {
    public static CookieManager.JavaNetCookieJar sJavaNetCookieJar;

    public static void setJavaNetCookieJar(CookieManager.JavaNetCookieJar jar) {
        sJavaNetCookieJar = jar;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<HttpCookie> httpCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
            httpCookie.setDomain(cookie.domain());
            httpCookie.setPath(cookie.path());
            httpCookie.setSecure(cookie.secure());
            httpCookie.setMaxAge(cookie.persistent()
                    ? Math.max(0, (cookie.expiresAt() - System.currentTimeMillis()) / 1000) : -1);
            httpCookies.add(httpCookie);
        }
        sJavaNetCookieJar.saveFromResponse(url.uri(), httpCookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (HttpCookie httpCookie : sJavaNetCookieJar.loadForRequest(url.uri())) {
            Cookie.Builder builder = new Cookie.Builder().name(httpCookie.getName())
                    .value(httpCookie.getValue()).domain(httpCookie.getDomain()).path(httpCookie.getPath());
            if (httpCookie.getSecure()) {
                builder.secure();
            }
            cookies.add(builder.build());
        }
        return cookies;
    }
}

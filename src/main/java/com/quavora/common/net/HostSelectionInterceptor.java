/*
 * Rewrites the host of each outgoing request from its service_name header and the static, settable
 * BASE_HOST, then strips that header before passing the request on. The header value is prepended
 * to the host, and the host's last two labels are replaced by those of BASE_HOST. When BASE_HOST
 * contains the local-server domain, the URL instead becomes plain http on the IP from
 * CommonModule, with a port per service and, for ops and cbs, a leading "app" path segment.
 */
package com.quavora.common.net;

import android.net.Uri;
import android.text.TextUtils;

import com.quavora.common.CommonModule;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {
    public static String BASE_HOST = "appservice.example";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A null BASE_HOST, e.g. after setBaseUri with a Uri that has no host, skips all rewriting
        // and keeps the header.
        if (BASE_HOST == null) {
            return chain.proceed(request);
        }


        String oldHost = request.url().host();
        String serviceName = request.header(JService.HEAD);
        String newHostName = oldHost;
        if (!TextUtils.isEmpty(serviceName)) {
            // Header "cas." on host "appservice.example" gives "cas.appservice.example".
            newHostName = serviceName + oldHost;
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.host(replaceSecondDomain(newHostName, BASE_HOST));
        HttpUrl url = urlBuilder.build();
        // 本地调试环境：改用 http 和本地 IP，并按服务选择端口
        if (BASE_HOST.contains("local-server.example")) {
            // Starts again from the request's own URL, so the host swapped in above is replaced by
            // the IP.
            urlBuilder = request.url().newBuilder();
            urlBuilder.scheme("http");
            urlBuilder.host(CommonModule.getInstance().getIp());
            if(!TextUtils.isEmpty(serviceName) && (serviceName.contains("ops") || serviceName.contains("cbs"))){
                List<String> strings = url.pathSegments();
                // Shifts the segments right by one: [a, b, c] becomes [app, b, c], then [app, a,
                // b], and appending the last segment gives [app, a, b, c].
                urlBuilder.setPathSegment(0, "app");
                for (int i = 0; i < strings.size() - 1; i++) {
                    urlBuilder.setPathSegment(i + 1, strings.get(i));
                }
                urlBuilder.addPathSegments(strings.get(strings.size() - 1));
            }

            // newHostName begins with the header value, so this prefix test picks the port by
            // service; with no header, no port is set.
            if (newHostName.startsWith(JService.CAS)) {
                urlBuilder.port(10001);
            } else if (newHostName.startsWith(JService.CBS)) {
                urlBuilder.port(12301);
            } else if (newHostName.startsWith(JService.OPS)) {
                urlBuilder.port(12801);
            } else if (newHostName.startsWith(JService.CONTENT)) {
                urlBuilder.port(10501);
            }
            url = urlBuilder.build();
        }
        Request.Builder builder = request.newBuilder();
        builder.removeHeader(JService.HEAD);
        builder.url(url);
        request = builder.build();
        return chain.proceed(request);
    }

    public static void setBaseUri(Uri baseUri) {
        HostSelectionInterceptor.BASE_HOST = baseUri.getHost();
    }

    public static String getBaseHost() {
        return BASE_HOST;
    }

    // 用 newHost 的最后两级域名替换 oldHost 的最后两级域名
    private String replaceSecondDomain(String oldHost, String newHost) {
        String[] hosts = oldHost.split("\\.");
        String[] newHosts = newHost.split("\\.");
        hosts[hosts.length - 1] = newHosts[newHosts.length - 1];
        hosts[hosts.length - 2] = newHosts[newHosts.length - 2];
        StringBuilder sb = new StringBuilder();
        for (String sc : hosts) {
            sb.append(sc);
            sb.append(".");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}

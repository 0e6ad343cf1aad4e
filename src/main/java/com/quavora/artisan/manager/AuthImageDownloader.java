package com.quavora.artisan.manager;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.quavora.network.library.cookie.CookieManager;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;

/**
 * Image downloader that sends the session cookies with each request, as the Volley requests do,
 * so images that need a login load too.
 */
public class AuthImageDownloader extends BaseImageDownloader {

    public AuthImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection connection = super.createConnection(url, extra);
        StringBuilder cookies = new StringBuilder();
        for (HttpCookie cookie : CookieManager.getInstance(context).getJavaNetCookieJar()
                .loadForRequest(URI.create(connection.getURL().toString()))) {
            cookies.append(cookie.getName()).append('=').append(cookie.getValue()).append(';');
        }
        if (cookies.length() > 0) {
            connection.setRequestProperty("Cookie", cookies.toString());
        }
        return connection;
    }
}

/*
 * Builds a Volley request whose response is decoded with Gson into a BaseResponse subtype and
 * handed to a RequestListener. Headers add the app version and cookies loaded from the shared
 * CookieManager jar for the URL, and parsing stores any Set-Cookie value back into that jar. A
 * non-200 status, an undecodable body or a body whose resultCode differs from CE_SERVER_SUC
 * becomes a BaseException that Volley passes to onFailed; otherwise the body is decoded again as
 * clazz and passed to onSuccess.
 */
package com.quavora.network.library;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quavora.network.library.cookie.CookieManager;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRequest<T extends BaseResponse> extends Request<T> {
  public RequestListener<T> listener;
  public Class<T> clazz;
  public Context context;
  public Map<String, String> headers = new HashMap<String, String>();
  public String mVersionName;
  public String mVersionCode;

  public BaseRequest(int method, Context context, String url, RequestListener listener, Class<T>
      clazz) {
    super(method, url, null);
    this.listener = listener;
    this.clazz = clazz;
    this.context = context;
    // Each attempt times out after 30 seconds and Volley retries once, using the default backoff
    // multiplier.
    setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, DefaultRetryPolicy
        .DEFAULT_BACKOFF_MULT));
  }

  public String responseCookie;

  @Override
  public com.android.volley.Response<T> parseNetworkResponse(NetworkResponse response) {
    String jsonString = "";
    try {
      jsonString = new String(response
          .data, "UTF-8");
      //解析Cookie
      List<HttpCookie> cookies = new ArrayList<HttpCookie>();
      // Any Set-Cookie value is parsed and saved under the request URL, so later getHeaders calls
      // for that URL send it back.
      responseCookie = response.headers.get("Set-Cookie");
      if (responseCookie != null && !responseCookie.equals("")) {
        cookies.addAll(HttpCookie.parse(responseCookie.toString()));
        CookieManager.getInstance(context).getJavaNetCookieJar().saveFromResponse(URI.create(getUrl
            ()), cookies);
      }

      // Cookies are saved before this check, so even a failed status updates the jar.
      if (response.statusCode != 200) {
        BaseException baseException = new BaseException();
        baseException.resultCode = BaseException.CE_HTTP_ERROR;
        return com.android.volley.Response.error(baseException);
      }
      BaseException baseException = null;
      try {
        // The body is first read as a BaseException only to inspect resultCode; a Gson failure
        // becomes CE_JSONDECODE_FAILED (102).
        baseException = NetUtil.gson.fromJson(jsonString, BaseException.class);
      } catch (Exception exception) {
        exception.printStackTrace();
        BaseException baseException1 = new BaseException(exception);
        baseException1.resultCode = BaseException.CE_JSONDECODE_FAILED;
        return com.android.volley.Response.error(baseException1);
      }

      // A missing resultCode counts as success; for example 100000 passes, while 401 returns the
      // decoded exception with its resultMessage.
      if (baseException != null && baseException.resultCode != null && baseException.resultCode !=
          BaseException.CE_SERVER_SUC) {
        return com.android.volley.Response.error(baseException);
      }
      return com.android.volley.Response.success(NetUtil.gson.fromJson(jsonString, clazz),
          HttpHeaderParser.parseCacheHeaders(response));
    } catch (UnsupportedEncodingException e) {
      return com.android.volley.Response.error(new ParseError(e));
    }
  }

  @Override
  public void deliverResponse(T response) {
    if (listener != null) {
      listener.onSuccess(response);
    }
  }

  @Override
  public void deliverError(VolleyError error) {
    if (listener != null) {
      listener.onFailed(error);
    }
  }

  @Override
  public Map<String, String> getHeaders() {
    // The headers map is a field, so each call refills it and keeps any entries from earlier
    // calls.
    headers.put("Accept", "application/json");
    headers.put("Accept-Charset", "gzip,deflate");
    headers.put("quavora-device", "ANDROID");
    headers.put("Host", URI.create(getUrl()).getHost());
    // The version is looked up once and cached; getLocalVersion also fills mVersionCode, which
    // stays null if the package lookup fails.
    if (mVersionName == null) {
      mVersionName = getLocalVersion(context);
    }
    headers.put("Version-Name", mVersionName);
    headers.put("Version-Code", mVersionCode);

    String cookies = "";
    List<HttpCookie> cookieList = CookieManager.getInstance(context).getJavaNetCookieJar()
        .loadForRequest(URI.create(getUrl()));
    // Cookies are joined as name=value; pairs, e.g. a=1;b=2;, and the header is set only when at
    // least one exists.
    for (HttpCookie httpCookie : cookieList) {
      cookies += httpCookie.getName() + "=" + httpCookie.getValue() + ";";
    }
    if (!cookies.equals("")) {
      headers.put("Cookie", cookies);
    }

    return headers;
  }

  public String getLocalVersion(Context context) {
    try {
      PackageInfo pi = null;
      pi = context.getApplicationContext().getPackageManager().getPackageInfo(context
          .getPackageName(), 0);
      mVersionName = pi.versionName;
      mVersionCode = String.valueOf(pi.versionCode);


    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return mVersionName != null ? mVersionName : "";
  }
}

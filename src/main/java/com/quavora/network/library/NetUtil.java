/*
 * Holds the shared Gson instance the request classes use for encoding and decoding, plus two
 * helpers: one maps a Volley error to a message after the caller's text, the other builds a GET
 * URL with a UTF-8 encoded query string. Error mapping checks Volley's own error types before any
 * BaseException codes.
 */
package com.quavora.network.library;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class NetUtil {
  public static Gson gson = new GsonBuilder().create();

  /**
   * 根据错误给出不同的提示
   */
  public static String getExceptionStr(VolleyError error, String des) {
    // NoConnectionError is tested before NetworkError because it is a subclass and would otherwise
    // get the broader message.
    if (error instanceof NoConnectionError) {
      return des + "\t网络连接失败，请检查您的网络";
    } else if (error instanceof NetworkError) {
      return des + "\t网络错误";
    } else if (error instanceof ParseError) {
      return des + "\t网络解析错误";
    } else if (error instanceof TimeoutError) {
      return des + "\t连接超时";
    } else if (error instanceof ServerError) {
      return des + "\t服务器错误";
    } else if (error instanceof BaseException) {
      BaseException exception = (BaseException) error;
      // Codes from 1500 to 1999 and from 1000 to 1499 give the same message; CE_HTTP_ERROR itself
      // (1000) falls in the second range.
      if (exception.resultCode >= BaseException.CE_HTTP_ERROR + 500 && exception.resultCode < BaseException.CE_HTTP_ERROR + 1000) {
        return des + "\t服务器未知错误";
      } else if (exception.resultCode >= BaseException.CE_HTTP_ERROR && exception.resultCode < BaseException.CE_HTTP_ERROR + 1000) {
        return des + "\t服务器未知错误";
      } else if (exception.resultCode == BaseException.CE_DATA_FAILED) {
        return des + "\t网络数据错误";
      } else if (exception.resultCode == BaseException.CE_JSONDECODE_FAILED) {
        return des + "\t数据解析错误";
      } else if (exception.resultCode == BaseException.CE_NETWORK_UNAVAILABLE) {
        return des + "\t网络不可用";
      } else if (exception.resultCode == BaseException.CE_DOWNLOAD_FAILED) {
        return des + "\t下载失败";
      } else if (exception.resultMessage != null) {
        return des + exception.resultMessage;
      }
      return "" + des;
    }
    return des + "\t未知错误";
  }

  public static String getGetURL(String urlPath, NetParameters parameters) {
    URL url = null;
    if (urlPath == null)
      return null;
    StringBuffer sb = new StringBuffer();
    sb.append(urlPath);

    if (parameters != null) {
      sb.append("?");
      // Entries with a null value are skipped; keys and values are URL-encoded, so key q with
      // value a b gives ?q=a+b.
      for (int i = 0; i < parameters.size(); i++) {
        if (parameters.get(i).getValue() != null) {
          try {
            String key = URLEncoder.encode(parameters.get(i).getKey(), "UTF-8");
            String value = URLEncoder.encode(String.valueOf(parameters.get(i).getValue()), "UTF-8");

            if (i == 0) {
              sb.append(key);
              sb.append("=");
              sb.append(value);
            } else {
              sb.append("&");
              sb.append(key);
              sb.append("=");
              sb.append(value);
            }
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
        }
      }
    }
    try {
      // The text is parsed as a URL so that a malformed result yields null instead of the string.
      url = new URL(sb.toString());
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return url == null ? null : url.toString();
  }
}

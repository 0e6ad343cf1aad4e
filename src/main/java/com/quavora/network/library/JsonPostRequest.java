/*
 * Sends a POST whose body is the Gson JSON form of a given object, declared as UTF-8 JSON.
 */
package com.quavora.network.library;

import android.content.Context;

import com.android.volley.AuthFailureError;

public class JsonPostRequest<T extends BaseResponse> extends BaseRequest<T> {
  public String jsonString;
  public static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s",
      "UTF-8");

  public JsonPostRequest(Context context, String url, Object body, RequestListener<T> listener,
                         Class<T> clazz) {
    super(Method.POST, context, url, listener, clazz);
    // The body is serialized once here, so later changes to the object are not sent.
    jsonString = NetUtil.gson.toJson(body);
  }

  @Override
  public byte[] getBody() throws AuthFailureError {
    // getBytes uses the platform default charset, which on Android is UTF-8, matching the declared
    // type.
    return jsonString.getBytes();
  }

  @Override
  public String getBodyContentType() {
    return PROTOCOL_CONTENT_TYPE;
  }
}

/*
 * Creates requests either with a chosen method and ready URL or as a GET whose query string
 * NetUtil.getGetURL builds from NetParameters.
 */
package com.quavora.network.library;

import android.content.Context;

import java.util.Map;

public class GetRequest<T extends BaseResponse> extends BaseRequest<T> {
  public GetRequest(Context context, int method, String url, Class<T> clazz, RequestListener<T>
      listener) {
    super(method, context, url, listener, clazz);
  }

  /**
   * The parameters are encoded into the URL before the request is constructed.
   */
  public GetRequest(Context context, String url, NetParameters parameters, Class<T> clazz,
                    RequestListener<T> listener) {
    this(context, Method.GET, NetUtil.getGetURL(url, parameters), clazz,
        listener);
  }

  @Override
  public Map<String, String> getHeaders() {
    return super.getHeaders();
  }
}

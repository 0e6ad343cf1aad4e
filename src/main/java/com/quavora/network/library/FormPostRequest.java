/*
 * Sends a POST whose fields Volley form-encodes from the given map; parsing, headers and delivery
 * come from BaseRequest.
 */
package com.quavora.network.library;

import android.content.Context;

import com.android.volley.AuthFailureError;

import java.util.Map;

public class FormPostRequest<T extends BaseResponse> extends BaseRequest<T> {
  public Map<String, String> params;

  public FormPostRequest(Context context, String url, Map<String, String> params,
                         RequestListener<T> listener, Class<T> clazz) {
    super(Method.POST, context, url, listener, clazz);
    this.params = params;
  }

  /**
   * Returns the caller's map itself, so later changes to it appear in the body.
   */
  @Override
  public Map<String, String> getParams() throws AuthFailureError {
    return params;
  }
}

/*
 * Receives the outcome of a BaseRequest: a decoded response or a Volley error.
 */
package com.quavora.network.library;

import com.android.volley.VolleyError;

public interface RequestListener<T extends BaseResponse> {
  void onSuccess(T response);

  void onFailed(VolleyError error);
}

/*
 * Response whose boxed depositEnough may be null, so check it before unboxing.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class GrabOrderResponse extends BaseResponse {
    public Boolean depositEnough;
}

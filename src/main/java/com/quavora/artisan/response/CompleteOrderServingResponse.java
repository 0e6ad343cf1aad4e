/*
 * Response with no fields beyond BaseResponse, returned for completing order serving.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class CompleteOrderServingResponse extends BaseResponse {
}

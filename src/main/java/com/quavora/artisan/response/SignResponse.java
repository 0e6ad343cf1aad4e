/*
 * Response with no fields of its own beyond those of BaseResponse.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class SignResponse extends BaseResponse {
}

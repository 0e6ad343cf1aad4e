/*
 * Response carrying a code link for paying an order's addition fee.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class GetOrderAdditionFeePayQrcodeResponse extends BaseResponse {
    public String codeUrl;
}

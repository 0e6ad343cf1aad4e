/*
 * Response whose only field is the id of the apply or refund.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;

public class ApplyOrRefundSparePartsResponse extends BaseResponse {

    public String id;
}

/*
 * Response whose payload is one extra-charge request, with its order id, note and up to three
 * picture links.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ArtisanExtraChargeRequestVO;
import com.quavora.network.library.BaseResponse;

public class ArtisanExtraChargeRequestRespon extends BaseResponse {
    public ArtisanExtraChargeRequestVO artisanExtraChargeRequest;
}

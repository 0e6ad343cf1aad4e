/*
 * Base response extended with a single spare-part count, sparePartsNum.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

public class FittingNumberResponse extends BaseResponse {

    public int sparePartsNum;
}

/*
 * Response carrying a part count that extends the network library's BaseResponse instead of the
 * common one.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.network.library.BaseResponse;

public class FittingNumberResponse extends BaseResponse {

	public int sparePartsNum;
}

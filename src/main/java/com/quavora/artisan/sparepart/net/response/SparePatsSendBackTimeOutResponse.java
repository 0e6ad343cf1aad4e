/*
 * Response carrying a single boolean, existTimeOut.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;

public class SparePatsSendBackTimeOutResponse extends BaseResponse {

    public boolean existTimeOut;
}

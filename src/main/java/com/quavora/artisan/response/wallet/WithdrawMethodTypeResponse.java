/*
 * Withdrawal setup: the wallet invoice type code and whether authentication succeeded.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class WithdrawMethodTypeResponse extends BaseResponse {
    public String walletInvoiceTypeCode;
    public boolean authSuccess; // 是否认证成功
}

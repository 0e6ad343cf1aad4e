/*
 * Base response extended with a wallet balance held as BigDecimal.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.math.BigDecimal;

public class WalletDetailResponse extends BaseResponse {

    public BigDecimal balance;

}

/*
 * Response holding the usable balance, with a getter that normalises it for display.
 */
package com.quavora.artisan.response.vane;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

public class UsableBalanceResponse extends BaseResponse {

  /**
   * 可用余额
   */
  public BigDecimal usableBalance;

  /**
   * Null becomes zero and rounding is half-up, e.g. 3.456 gives 3.46.
   */
  public BigDecimal getUsableBalance() {
    return (usableBalance == null ? BigDecimal.ZERO : usableBalance).setScale(2,
        BigDecimal.ROUND_HALF_UP);
  }
}

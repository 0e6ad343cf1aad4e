/*
 * Response carrying the withdrawal rule text as one string.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class WithdrawRuleResponse extends BaseResponse {
    public String withdrawRule;
}

/*
 * Response wrapping the list of monthly bills returned by the server.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.network.library.BaseResponse;

import java.util.List;

public class MonthlyBillResponse extends BaseResponse {

    public List<MonthlyBillVO> monthlyBillVOS;

}

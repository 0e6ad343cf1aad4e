/*
 * Base response extended with monthlyBillVOS, a list of MonthlyBillVO records.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.MonthlyBillVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class MonthlyBillResponse extends BaseResponse {

    public List<MonthlyBillVO> monthlyBillVOS;
}

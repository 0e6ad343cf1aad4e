/*
 * List response of the artisan's withdrawal accounts, one ArtisanWithdrawCashAcountVO each.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ArtisanWithdrawCashAcountVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ArtisanWithdrawCashAccountResponse extends BaseResponse {
    public List<ArtisanWithdrawCashAcountVO> accounts;
}

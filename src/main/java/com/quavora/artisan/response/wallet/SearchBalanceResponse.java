/*
 * Balance search result: a total record count and the returned balance entries.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.artisan.response.vo.Balance;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class SearchBalanceResponse extends BaseResponse {
    public int recordNumber;
    public List<Balance> balances;
}

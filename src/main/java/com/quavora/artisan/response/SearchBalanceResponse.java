/*
 * Balance search result: a list of Balance entries plus a record count in recordNumber.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Balance;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class SearchBalanceResponse extends BaseResponse {

    public List<Balance> balances;
    public int recordNumber;

}

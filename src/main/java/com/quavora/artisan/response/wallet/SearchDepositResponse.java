/*
 * Deposit search result: the returned transactions plus a total record count.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.network.library.BaseResponse;

import java.util.List;

public class SearchDepositResponse extends BaseResponse {
    public List<Deposit> transactions;
    public int recordNumber;
}

/*
 * Deposit search result: a list of Deposit transactions plus a record count.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Deposit;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class SearchDepositResponse extends BaseResponse {

    public int recordNumber;

    public List<Deposit> transactions;
}

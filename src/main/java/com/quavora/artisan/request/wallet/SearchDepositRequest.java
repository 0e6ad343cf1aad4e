/*
 * Deposit search filtered by deposit id, with paging inherited from PageRequest.
 */
package com.quavora.artisan.request.wallet;

import com.quavora.common.net.PageRequest;

public class SearchDepositRequest extends PageRequest {

    public Integer depositId;

}

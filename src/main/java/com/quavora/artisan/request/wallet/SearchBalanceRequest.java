/*
 * Balance search filtered by type code and order id, with paging inherited from PageRequest.
 */
package com.quavora.artisan.request.wallet;

import com.quavora.common.net.PageRequest;

public class SearchBalanceRequest extends PageRequest {

    public String typeCode;
    public String orderId;

}

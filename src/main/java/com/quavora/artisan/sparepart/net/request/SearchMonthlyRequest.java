package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class SearchMonthlyRequest extends PageRequest {

    /**
     * Defaults to true, so paging applies unless a caller clears it.
     */
    public boolean paged = true;
    public String listId;
    /**
     * A merchant's half month (its start in epoch millis), for a caller that has no listId yet.
     */
    public String merchantId;
    public Long listTime;
}

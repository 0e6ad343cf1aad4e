/*
 * Paged query for the entries under a single logistics id.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class LogisticsRequest extends PageRequest {

    public String logisticsId;
}

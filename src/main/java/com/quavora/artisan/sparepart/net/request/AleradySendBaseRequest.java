/*
 * Paged query filtered by a logistics id and a second-category code.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class AleradySendBaseRequest extends PageRequest {

    public String logisticsId;
    public String secondCategoryCode;
}

/*
 * Paged query over one spare-parts list, narrowed by artisan keyword, general keywords and status
 * code.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class GetNeedSendRequest extends PageRequest {

    public String sparePartsListId;
    public String artisanKeyword;
    public String keyWords;
    public String statusCode;
}

/*
 * Paged request from PageRequest, narrowed to one storage by toStorageId.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.PageRequest;

public class FittingInventoryRequest extends PageRequest {

    public String toStorageId;

}

/*
 * Paged query scoped to one target storage through toStorageId.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class FittingInventoryRequest extends PageRequest {

    public String toStorageId;
}

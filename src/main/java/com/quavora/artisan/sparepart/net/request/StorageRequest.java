/*
 * Paged query scoped to a single storage by its id.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.common.net.PageRequest;

public class StorageRequest extends PageRequest {

	public String storageId;
}

package com.quavora.artisan.response;

/**
 * Adds a storage filter to the paging fields inherited from PageRequest.
 */
public class FittingInventoryRequest extends PageRequest {

    public String toStorageId;

}

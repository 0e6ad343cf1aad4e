/*
 * Request body naming one spare part, a target storage and a quantity.
 */
package com.quavora.artisan.response;

public class ApplyFittingRequest {

    public String sparePartsId;

    public String toStorageId;

    public int sparePartsNum;
}

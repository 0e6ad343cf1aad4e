/*
 * Spare-part search request by merchant, storage and keywords, with page number and size.
 */
package com.quavora.artisan.response;

public class SearchFittingRequest {

    public String merchantId;

    public String toStorageId;

    public String keyWords;

    public int pageNumber;

    public int pageSize;
}

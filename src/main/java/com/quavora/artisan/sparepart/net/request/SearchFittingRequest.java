/*
 * Search by storage, category, keywords and merchant that carries its own page number and size
 * instead of extending PageRequest.
 */
package com.quavora.artisan.sparepart.net.request;

public class SearchFittingRequest {

	public String toStorageId;
	public String secondCategoryId;
	public String keyWords;
	public String merchantId;
	public int pageNumber;
	public int pageSize;
}

/*
 * Query for one storage's parts with explicit page number and size.
 */
package com.quavora.artisan.sparepart.net.request;

public class TotalSearchFittingRequest {

	public String storageId;
	public int pageNumber;
	public int pageSize;
}

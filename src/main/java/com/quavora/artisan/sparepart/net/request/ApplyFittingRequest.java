/*
 * Request for applying spare parts, where one instance names a single part or nests more instances
 * in sparePartsList.
 */
package com.quavora.artisan.sparepart.net.request;

import java.util.List;

public class ApplyFittingRequest {

	// 要申请的配件id
	public String sparePartsId;
	// 取出配件的仓库id
	public String inventoryId;
	// 救援到的配件仓库id
	public String toStorageId;
	// 要申请的配件数量
	public int sparePartsNum;
	public List<ApplyFittingRequest> sparePartsList;

	public Boolean borrowedSpareParts;// 是否是借件，追加订单用
}

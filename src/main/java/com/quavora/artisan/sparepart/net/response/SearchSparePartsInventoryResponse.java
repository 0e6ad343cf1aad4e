/*
 * One storage's id and name together with the FittingInfo entries found in its inventory.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SearchSparePartsInventoryResponse extends BaseResponse {

	public String storageId;
	public String storageName;
	public List<FittingInfo> inventorys;
}

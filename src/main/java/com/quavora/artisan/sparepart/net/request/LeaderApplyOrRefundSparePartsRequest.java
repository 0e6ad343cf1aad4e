/*
 * Request body for applying for or refunding spare parts against a parent storage, carrying a type
 * code, a storage address and part lines.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.artisan.sparepart.net.vo.ApplyFittingVO;
import com.quavora.artisan.sparepart.net.vo.StorageAddressVO;

import java.util.List;

public class LeaderApplyOrRefundSparePartsRequest {

	// 父级仓库id
	public String fromStorageId;
	public String applyTypeDescriptionCode;
	public StorageAddressVO address;
	public List<ApplyFittingVO> sparePartsList;
}

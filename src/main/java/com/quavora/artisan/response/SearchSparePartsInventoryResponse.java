/*
 * Response naming one storage by id and name, with its spare-part inventory as FittingInfo
 * entries.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.util.List;

public class SearchSparePartsInventoryResponse extends BaseResponse {

    public String storageId;

    public String storageName;

    public List<FittingInfo> inventorys;
}

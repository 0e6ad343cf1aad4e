/*
 * Inventory transaction history. Gson fills histoies from the JSON key
 * sparePartsInventoryTransaction, so the field name can change without breaking parsing.
 */
package com.quavora.artisan.sparepart.net.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.artisan.sparepart.net.vo.FittingInventoryInfo;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class FittingInventoryResponse extends BaseResponse {

    @SerializedName("sparePartsInventoryTransaction")
    public List<FittingInventoryInfo> histoies;
}

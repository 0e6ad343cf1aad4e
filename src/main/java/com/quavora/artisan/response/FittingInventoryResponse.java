/*
 * Response whose JSON list sparePartsInventoryTransaction is deserialized by Gson into histoies, a
 * list of FittingInventoryInfo.
 */
package com.quavora.artisan.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class FittingInventoryResponse extends BaseResponse {

    @SerializedName("sparePartsInventoryTransaction")
    public List<FittingInventoryInfo> histoies;
}

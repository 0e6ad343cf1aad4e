/*
 * Response whose JSON list sparePartsInventoryApplys is mapped by Gson onto histories, a list of
 * FittingApplyHistory.
 */
package com.quavora.artisan.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ApplyStateListResponse extends BaseResponse {

    @SerializedName("sparePartsInventoryApplys")
    public List<FittingApplyHistory> histories;
}

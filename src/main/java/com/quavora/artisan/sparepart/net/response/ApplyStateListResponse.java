/*
 * History of spare-part inventory applications, where Gson maps the JSON key
 * sparePartsInventoryApplys onto the field named histories.
 */
package com.quavora.artisan.sparepart.net.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.artisan.sparepart.net.vo.FittingApplyHistory;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class ApplyStateListResponse extends BaseResponse {

    @SerializedName("sparePartsInventoryApplys")
    public List<FittingApplyHistory> histories;
}

/*
 * Response body for the full spare-parts list, read by Gson on top of the shared base response
 * fields.
 */
package com.quavora.artisan.sparepart.net.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class TotalFittingListResponse extends BaseResponse {
    /**
     * Gson fills this list from the JSON key spareParts, not from the field name.
     */
    @SerializedName("spareParts")
    public List<FittingInfo> fittings;
    public boolean storageArtisan;
}

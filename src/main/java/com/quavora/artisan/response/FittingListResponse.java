/*
 * Response mapping the JSON key spareParts onto fittings, a list of FittingInfo.
 */
package com.quavora.artisan.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class FittingListResponse extends BaseResponse {

    @SerializedName("spareParts")
    public List<FittingInfo> fittings;

}

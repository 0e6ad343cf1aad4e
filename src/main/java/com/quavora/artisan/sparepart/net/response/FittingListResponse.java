/*
 * Spare-part list plus a storageArtisan flag. Gson reads the JSON key spareParts into fittings,
 * which is declared as an ArrayList.
 */
package com.quavora.artisan.sparepart.net.response;

import com.google.gson.annotations.SerializedName;
import com.quavora.artisan.sparepart.net.vo.FittingInfo;
import com.quavora.common.net.data.BaseResponse;

import java.util.ArrayList;

public class FittingListResponse extends BaseResponse {

    @SerializedName("spareParts")
    public ArrayList<FittingInfo> fittings;
    public boolean storageArtisan;
}

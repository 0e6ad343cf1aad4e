/*
 * One spare-part application record with type and status codes and names, a creation time, an
 * amount, and the part read from sparePartsVO.
 */
package com.quavora.artisan.response;

import com.google.gson.annotations.SerializedName;

public class FittingApplyHistory {

    public int id;

    public String applyTypeCode;

    public String applyTypeName;

    public String statusCode;

    public String statusName;

    @SerializedName("sparePartsVO")
    public FittingInfo fitting;

    public String createTime;

    public int amount;
}

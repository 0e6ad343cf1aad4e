/*
 * One entry in the user's application history as read by Gson. The part's details arrive under the
 * key sparePartsVO and are stored in fitting.
 */
package com.quavora.artisan.sparepart.net.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 我的申请
 */
public class FittingApplyHistory {


    public String applyTypeCode;
    public int id;
    public String applyTypeName;
    @SerializedName("sparePartsVO")
    public FittingInfo fitting;
    public String statusCode;
    public String statusName;
    public int amount;
    public String createTime;

}

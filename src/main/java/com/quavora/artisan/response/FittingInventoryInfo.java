/*
 * One spare-part inventory transaction with its part, category and type, applied and remaining
 * amounts, time and the people involved; the getters turn these into Chinese display labels.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FittingInventoryInfo {

    public int id;

    @SerializedName("sparePartsVO")
    public FittingInfo fitting;

    public String applyCategoryCode;

    public String applyCategoryName;

    public String applyTypeCode;

    public String applyTypeName;

    public int applyAmount;

    public int remainAmount;

    public String createTime;

    public String applicantName;

    public String processorName;

    /**
     * Only the exact code OUTBOUND gives the outbound-time label; any other code, null included,
     * gives the inbound-time label.
     */
    public String getCategoryTime() {
        return TextUtils.equals(applyCategoryCode, "OUTBOUND") ?"出库时间："+ createTime: "入库时间："+createTime;
    }

    /**
     * Returns null rather than a labelled string when no applicant name is present, so callers can
     * tell the field is absent.
     */
    public String getApplicantName() {
        return TextUtils.isEmpty(applicantName) ? null : "申请人："+ applicantName;
    }

    /**
     * Same rule as the applicant label: null when the name is null or empty.
     */
    public String getProcessorName() {
        return TextUtils.isEmpty(processorName) ? null : "处理人：" + processorName;
    }
}

/*
 * One inbound or outbound inventory record for a part, read by Gson with the part stored under
 * sparePartsVO. Getters build labelled strings for data binding.
 */
package com.quavora.artisan.sparepart.net.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FittingInventoryInfo {

    public int id;
    public String applicantName;
    public String processorName;
    public String applyCategoryCode;
    public int applyAmount;
    public int remainAmount;
    public String applyTypeName;
    @SerializedName("sparePartsVO")
    public FittingInfo fitting;
    public String applyTypeCode;
    public String createTime;
    public String applyCategoryName;



    public String getCategoryTime(){
        // Only the exact code OUTBOUND gets the outbound-time label. Every other code, null
        // included, gets the inbound-time label.
        if (TextUtils.equals(applyCategoryCode,"OUTBOUND")){
            return "出库时间："+createTime;
        }else {
            return "入库时间："+createTime;
        }
    }

    public String getApplicantName(){
        // Returns null rather than a bare label when there is no name. The processor getter below
        // does the same.
        return TextUtils.isEmpty(applicantName)?null:"申请人："+applicantName;
    }

    public String getProcessorName(){
        return TextUtils.isEmpty(processorName)?null:"处理人："+processorName;
    }


}

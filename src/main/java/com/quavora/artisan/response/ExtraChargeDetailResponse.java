/*
 * Holds one extra-charge record and derives view state from it: whether it can still be edited,
 * whether a refusal note shows, which charge type is preselected, and a default status label.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.quavora.artisan.response.vo.ExtraChargeTypeVO;
import com.quavora.common.utils.StringUtils;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ExtraChargeDetailResponse extends BaseResponse {
    public String statusCode;
    public String content;// 费用类型
    public String statusName;// 费用状态 备注
    public String note;// 费用状态：拒绝填写拒绝原因
    public List<String> picUrls;// 支持多张图片
    public List<ExtraChargeTypeVO> extraChargeTypeVOS;

    public boolean getCanEdit() {
        // Editable when statusCode is null or empty, or is one of four codes; for example "PAID"
        // gives false.
        return TextUtils.isEmpty(statusCode) || "WAITING_APPLYING".equals(statusCode) || "WAITING_CUSTOMER_PAY".equals(statusCode) || "FAILED".equals(statusCode) || "APPLY_FAILED".equals(statusCode);
    }

    public boolean showRefuseNote() {
        // contains matches FAILED, APPLY_FAILED and any other code holding FAILED, and a non-empty
        // note is also required.
        return !TextUtils.isEmpty(statusCode) && statusCode.contains("FAILED") && StringUtils.isNotEmpty(note);
    }

    public List<ExtraChargeTypeVO> getExtraChargeTypeVOS() {
        // Sets checkType in place on every type whose typeName equals content and never clears
        // flags already true; the list and each typeName must be non-null.
        for (ExtraChargeTypeVO bean : extraChargeTypeVOS) {
            if (bean.typeName.equals(content)) {
                bean.checkType = true;
            }
        }
        return extraChargeTypeVOS;
    }

    public String getStatusName(){
        // Only null falls back to the default label; an empty statusName is returned as it is.
        if(statusName == null){
            return "待申请";
        }else{
            return statusName;
        }
    }
}

/*
 * Counter-vane usage detail with helpers that decide whether it can be edited, whether the note
 * shows, which status text to display and which type is selected.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

import com.quavora.artisan.response.vo.CounterVaneTypeVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class CounterVaneUsedDetailResponse extends BaseResponse {

    public String statusCode;
    public String statusName;
    public String typeId;
    public String note;

    public List<CounterVaneTypeVO> types;
    public List<String> picUrls;

    /**
     * Editable while there is no status yet (null or empty) or after a REFUSE status.
     */
    public boolean getCanEdit() {
        return TextUtils.isEmpty(statusCode) || "REFUSE".equals(statusCode);
    }

    public boolean showNote() {
        return "REFUSE".equals(statusCode) && !TextUtils.isEmpty(note);
    }

    /**
     * A null status reads as 待申请; an empty status string still returns statusName.
     */
    public String getStatusName() {
        if (statusCode == null) {
            return "待申请";
        } else {
            return statusName;
        }
    }

    /**
     * 标记选中的类型，没有匹配项时清空 typeId
     */
    public List<CounterVaneTypeVO> getTypes() {

        // Marks each type whose typeId matches and clears typeId when none do, so call it before
        // relying on typeId. For example, typeId 3 with types 1 and 3 marks the second type;
        // typeId 9 becomes null.
        boolean typeSuccess = false;

        for (CounterVaneTypeVO type : types) {
            if (type.typeId.equals(typeId)) {
                typeSuccess = true;
                type.checkType = true;
            }
        }

        if (!typeSuccess) {
            typeId = null;
        }

        return types;
    }
}

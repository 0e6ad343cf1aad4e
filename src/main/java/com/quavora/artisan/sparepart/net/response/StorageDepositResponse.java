/*
 * Storage deposit warning flag and part counts per kind, all held as strings.
 */
package com.quavora.artisan.sparepart.net.response;

import android.text.TextUtils;

import com.quavora.common.net.data.BaseResponse;

public class StorageDepositResponse extends BaseResponse {

    public boolean warned;
    public String lockBodyNum;
    public String counterVaneNum;
    public String faceplateNum;
    public String otherNum;
    public String totalNum;

    /**
     * Appends 个 only when totalNum is non-empty, so null or empty text gives null instead of a
     * bare unit.
     */
    public String getTotalNum() {
        if (!TextUtils.isEmpty(totalNum)) {
            return totalNum + "个";
        }
        return null;
    }
}

/*
 * Request whose constructor sets appName, so each new instance carries the same app name.
 */
package com.quavora.artisan.response;

import android.text.TextUtils;

public class GetInitConfigRequest {
    /**
     * 应用名称
     */
    public String appName ;

    public GetInitConfigRequest(){
        TextUtils.isEmpty("online");
        appName = "JIANGYUNSHIFU";
    }
}

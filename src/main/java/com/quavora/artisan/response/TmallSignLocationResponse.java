/*
 * Response with one flag that says whether a location warning dialog is shown.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class TmallSignLocationResponse extends BaseResponse {
    //true：展示警告弹窗 false：不展示
    public boolean warningAlert;
}

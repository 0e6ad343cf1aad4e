/*
 * Response with two verification flags, each false unless set.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class ModifyVerifyTypeResponse extends BaseResponse {
    public boolean servingTimeFlag;// 服务时间处理校验
    public boolean partnerFlag;// 外协商户校验
}

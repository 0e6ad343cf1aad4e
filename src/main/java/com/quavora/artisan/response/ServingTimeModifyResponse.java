/*
 * Response describing a visit-time change application: id, status code and name, requested date
 * and time, applicant, note, repeat-confirmation count, and the final agreed date and slot. The
 * boxed Integers may be null.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

/**
 * 修改上门时间时师傅调用的查询接口返回数据
 *
 */
public class ServingTimeModifyResponse extends BaseResponse {
    public Integer applyId;
    public String applyStatusCode;
    public String applyStatusName;
    public String modifyDateAndTime;
    public String applicantName;
    public Integer repeatConfirmServingTimeNumber;
    public String applicantCode;
    public String applyNote;
    public String finalAgreeDate;
    public Integer finalAgreeTimeSoltId;
}

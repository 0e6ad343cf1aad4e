/*
 * Request body that updates an order's tag data: address check, contact picture, call result,
 * confirmation, serving and lateness flags, failure cause and note. The boxed Booleans may be left
 * null, while needPicRecognize and lateContact always carry true or false.
 */
package com.quavora.artisan.response.vo;

import com.quavora.artisan.entrty.callLog.CallLogResultBO;

public class ModifyOrderTagRequest {
    public String orderId;
    public Boolean customerAddressCorrect;
    public String contactPic;
    public CallLogResultBO callLogResult;
    public Boolean confirmOrderInformation;
    public Boolean needServing;
    public boolean needPicRecognize;// 是否需要图片识别
    public boolean lateContact;
    public String accessFailureCause,note;
}

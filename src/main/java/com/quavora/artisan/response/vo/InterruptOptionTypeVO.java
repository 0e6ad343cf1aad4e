/*
 * One interruption option: code, texts, sample picture URLs, boolean flags that switch form inputs
 * on or off, and a nested firstType of this same class.
 */
package com.quavora.artisan.response.vo;

import java.util.List;

public class InterruptOptionTypeVO {
    public String code, name, description;
    public boolean showFaultAndMethod;
    public boolean showPic, showVideo,showSn;
    public List<String> samplePics;// 说明图片
    public boolean showLockBody,showSamplePic1,showSamplePic2;
    public boolean showTimePicker,showChannel;
    public InterruptOptionTypeVO firstType;
}

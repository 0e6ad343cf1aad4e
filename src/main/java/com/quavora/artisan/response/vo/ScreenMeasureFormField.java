package com.quavora.artisan.response.vo;

public class ScreenMeasureFormField {
    public String code;
    public String type;// TEXT-输入，SINGLE-单选, PICTURE 图片
    public String name;
    public String requiredType;// OPTION 可选，MUST 必填，UNREQUIRED 不需要，
    public String sampleLinkUrl;// 示例图
    public boolean isSelected;// app控制，是否选择
    public String inputType;//PURE_NUMBER：纯数字TEXT：文本.
    /**
     * Boxed Boolean, so null is distinct from false.
     */
    public Boolean nullable;
}

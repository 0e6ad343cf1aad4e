/*
 * Response carrying three lists of ScreenMeasureFormField: recommended fields, other fields and
 * default-shown fields, each null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ScreenMeasureFormField;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetMeasureFormResponse extends BaseResponse {
    public List<ScreenMeasureFormField> recommendedFieldList;//	推荐表单字段选项	List
    public List<ScreenMeasureFormField> otherFieldList;//	其它表单字段选项	List
    public List<ScreenMeasureFormField> defaultFormFieldList;//	默认展示字段信息	List
}

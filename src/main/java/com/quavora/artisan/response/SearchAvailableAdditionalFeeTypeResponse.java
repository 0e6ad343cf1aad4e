/*
 * Response listing the additional fee types an artisan may choose, under the field result.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

/**
 * 查询可用的师傅追加费用类型
 */
public class SearchAvailableAdditionalFeeTypeResponse extends BaseResponse {
    public List<AdditionalFeeTypeVO> result;
}

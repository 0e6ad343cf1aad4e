/*
 * Response listing SerialNumberNeedVO items that say whether serial numbers are required.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.SerialNumberNeedVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 序列号是否必填
 */
public class SerialNumberNeedResponse extends BaseResponse {
    public List<SerialNumberNeedVO> serialNumberNeedVOs;

}

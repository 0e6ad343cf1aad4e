/*
 * Response listing an artisan's appeal records, each as an AppealRecordVO item.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.AppealRecordVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 查询师傅俩的甲客申述记录
 *
 */
public class SearchAppealRecordResponse extends BaseResponse {
    public List<AppealRecordVO> appealRecords;
}

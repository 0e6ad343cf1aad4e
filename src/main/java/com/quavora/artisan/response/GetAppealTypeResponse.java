/*
 * Response carrying appeal types as a list of AppealTypeVO, null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.AppealTypeVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetAppealTypeResponse extends BaseResponse {

    public List<AppealTypeVO> appealTypes;
}

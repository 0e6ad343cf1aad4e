/*
 * Response carrying screen window type options as a list of ScreenWindowTypeOptionVO entries, null
 * until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ScreenWindowTypeOptionVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetScreenTypeResponse extends BaseResponse {
    public List<ScreenWindowTypeOptionVO> screenWindowTypeOptions;
}

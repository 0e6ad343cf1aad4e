/*
 * Response listing completion picture configurations as CompletePicConfigVO items.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.CompletePicConfigVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class CompletePictureConfigResponse extends BaseResponse {

    public List<CompletePicConfigVO> completePicConfigs;

}

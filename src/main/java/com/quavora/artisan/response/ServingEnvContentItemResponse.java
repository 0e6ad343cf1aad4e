/*
 * Response listing the environment check items for a service visit, as EnvCheckItemVO entries.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.EnvCheckItemVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class ServingEnvContentItemResponse extends BaseResponse {
    public List<EnvCheckItemVO> envCheckItemVOS;

}

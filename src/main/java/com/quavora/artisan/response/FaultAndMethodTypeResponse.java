/*
 * Response carrying a list of ResourceVO types, null until assigned.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;

import java.util.List;

public class FaultAndMethodTypeResponse extends BaseResponse {
    public List<ResourceVO> types;
}

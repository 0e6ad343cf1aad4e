/*
 * Response holding logistics companies as a list of BaseResource entries; the list is null until
 * assigned.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResource;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ExpressCompanyResponse extends BaseResponse {

    /**
     * 物流公司列表
     */
    public List<BaseResource> expressCompanys;
}

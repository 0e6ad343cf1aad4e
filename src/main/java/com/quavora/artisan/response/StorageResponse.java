/*
 * Base response extended with storages, a list of value and label ResourceVO pairs.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ResourceVO;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class StorageResponse extends BaseResponse {

    public List<ResourceVO> storages;

}

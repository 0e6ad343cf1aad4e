/*
 * Response carrying MasterStoragePartsListVO entries, the same type that
 * SendBackSparePartsResponse converts its parts into.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.MasterStoragePartsListVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SendBackFittingListResponse extends BaseResponse {

    public List<MasterStoragePartsListVO> partsVOs;
}

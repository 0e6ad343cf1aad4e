/*
 * Response carrying second-category detail entries as SparePartsSecondCategoryDetailVO in a field
 * named vos.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.SparePartsSecondCategoryDetailVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SendBackCateResponse extends BaseResponse {

    public List<SparePartsSecondCategoryDetailVO> vos;
}

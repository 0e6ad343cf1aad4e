/*
 * Response listing second categories as generic ResourceVO entries in secondCategorys.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.net.data.ResourceVO;

import java.util.List;

public class SparePartsSecondCategoryResponse extends BaseResponse {

    public List<ResourceVO> secondCategorys;
}

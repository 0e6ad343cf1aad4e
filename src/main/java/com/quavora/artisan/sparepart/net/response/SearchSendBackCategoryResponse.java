/*
 * Plain holder of send-back category entries that extends no base response class.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.SearchSendBackCategoryVO;

import java.util.List;

public class SearchSendBackCategoryResponse {

    public List<SearchSendBackCategoryVO> sendBackCategoryVOS;
}

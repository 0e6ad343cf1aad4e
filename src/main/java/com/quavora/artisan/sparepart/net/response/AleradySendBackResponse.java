/*
 * Response listing sent items grouped by category as SentCategoryVO entries.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.SentCategoryVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class AleradySendBackResponse extends BaseResponse {

    public List<SentCategoryVO> sentCategoryVOS;
}

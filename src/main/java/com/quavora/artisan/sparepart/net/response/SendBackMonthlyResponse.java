package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.CategoryTotalVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * Per-category totals, together with the list id they belong to and its send-back deadline.
 */
public class SendBackMonthlyResponse extends BaseResponse {

    public List<CategoryTotalVO> totalVOS;
    public String listId;
    public Long expirationDate;

    /**
     * 当月需寄回的旧件是否都已寄回：没有一项还有未寄回数量
     */
    public boolean alreadySendBack() {
        if (totalVOS == null) {
            return true;
        }
        for (CategoryTotalVO vo : totalVOS) {
            if (vo.unSendNumber != 0) {
                return false;
            }
        }
        return true;
    }
}

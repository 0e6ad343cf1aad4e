/*
 * Detail of one returned-parts application, covering titles, status, applicant, processor, time,
 * storage and applied lines, with the total price formatted for display.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.PurchaseReturnedListApplyVO;
import com.quavora.common.net.data.BaseResponse;
import com.quavora.common.utils.StringUtils;

import java.util.List;

public class ApplyReturnedDetailResponse extends BaseResponse {

    public String id;
    public String title;
    public String subTitle;
    public String applyStatusName;
    public String applicantName;
    public String processorName;
    public String applyTime;
    public String applyStorageName;
    public double totalOutboundPrice;

    public List<PurchaseReturnedListApplyVO> applies;

    /**
     * Builds the label by putting the Chinese words for total price in front of StringUtils.price
     * applied to the double total.
     */
    public String getPrice() {
        return "总价：" + StringUtils.price(totalOutboundPrice);
    }

}

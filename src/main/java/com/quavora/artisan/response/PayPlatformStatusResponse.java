package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.PayPlatformStatusVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * 工单明细查看收款方式状态
 *
 */
public class PayPlatformStatusResponse extends BaseResponse {
    /**
     * 是否展示此支付平台
     */
    public List<PayPlatformStatusVO> payPlatforms;

}

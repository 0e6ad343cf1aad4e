/*
 * Response with interrupt options for an order plus values about serial numbers and the kind of
 * order; the primitive boolean flags stay false unless set.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.OrderInterruptOptionVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class GetOrderInterruptOptionsResponse extends BaseResponse {
    public List<OrderInterruptOptionVO> orderInterruptOptions;
    public boolean serialNumberNeeded;//	是否需要sn码	boolean
    public List<String> snRules;//	sn码规则列表	List
    public String kdsAuditSamplePic;//	kds审片	String
    public boolean kdsInstallOrder;//	kds安装单	boolean
    public boolean yunDingOrder;
    public boolean otherInstallOrder;
    public String contactMobile;
    public String originalSnCode;
}

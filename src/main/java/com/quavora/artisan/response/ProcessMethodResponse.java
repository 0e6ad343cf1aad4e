/*
 * Response bundling three lists: the order's faults, the available processing methods, and a
 * LvMiFaultTree fault tree.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.LvMiFaultTree;
import com.quavora.artisan.response.vo.OrderFault;
import com.quavora.artisan.response.vo.OrderProcessMethod;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class ProcessMethodResponse extends BaseResponse{
    public List<OrderFault> orderFaults;
    public List<OrderProcessMethod> processMethods;
    public List<LvMiFaultTree> faultTree;
}

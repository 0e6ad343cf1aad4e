package com.quavora.artisan.sparepart.net.response;

import com.quavora.common.net.data.BaseResponse;

import java.util.List;

/**
 * Serial numbers picked for send-back, plus whether they all belong to one order group.
 */
public class SendBackResponse extends BaseResponse {
    public List<String> serialNumbers;// 筛选出要发回的服务单sn号
    public boolean allBelongsToListOrders;// 这组服务单是否都属于同一组订单 true 都属于一组订单， false 都不属于一组订单
}

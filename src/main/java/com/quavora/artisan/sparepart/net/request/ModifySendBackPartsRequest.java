/*
 * Edits an order's send-back parts in one request, listing new lines to add and ids to delete.
 */
package com.quavora.artisan.sparepart.net.request;

import com.quavora.artisan.sparepart.net.vo.SendBackDetailVO;

import java.util.List;

public class ModifySendBackPartsRequest {

    public List<SendBackDetailVO> addSparePartsSendBacks;

    public List<String> deleteIds;

    public String orderId;
}

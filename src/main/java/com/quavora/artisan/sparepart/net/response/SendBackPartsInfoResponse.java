/*
 * List of send-back records with a helper that sets one received value on every record.
 */
package com.quavora.artisan.sparepart.net.response;

import com.quavora.artisan.sparepart.net.vo.SendBackPartsInfoVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class SendBackPartsInfoResponse extends BaseResponse {

    public List<SendBackPartsInfoVO> sparePartsSendBackListVOS;

    /**
     * Sets received on every entry without any checks, so a null list or a null element throws
     * NullPointerException.
     */
    public void setReceived(boolean received) {
        for (SendBackPartsInfoVO vo : sparePartsSendBackListVOS) {
            vo.received = received;
        }
    }
}

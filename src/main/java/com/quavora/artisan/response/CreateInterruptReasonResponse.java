/*
 * Returns the id of the problem record created for an interruption.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class CreateInterruptReasonResponse extends BaseResponse {

    /**
     * 问题单id
     */
    public String problemId;
}

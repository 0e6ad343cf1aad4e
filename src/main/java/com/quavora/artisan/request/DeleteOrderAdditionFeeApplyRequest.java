/*
 * Request body deleting one unsubmitted addition fee application by its id.
 */
package com.quavora.artisan.request;

/**
 * desc   : 删除 未提交OA的 增项申请
 */
public class DeleteOrderAdditionFeeApplyRequest {
    public Integer id;

    public DeleteOrderAdditionFeeApplyRequest(Integer id) {
        this.id = id;
    }
}

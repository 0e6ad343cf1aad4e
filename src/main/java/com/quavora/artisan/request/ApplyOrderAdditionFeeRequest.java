/*
 * Request body applying for addition fee items on one order: the order id plus a list of ApplyItem
 * entries.
 */
package com.quavora.artisan.request;

import java.util.List;

/**
 * desc   : 申请增项 入参
 */
public class ApplyOrderAdditionFeeRequest {
    public String orderId;
    public List<ApplyItem> items;

    /**
     * One requested item holding a fee type id, a count and a picture URL; boxed fields allow
     * null.
     */
    public static class ApplyItem {
        public Long typeId;
        public Integer applyNumber;
        public String applyPictureUrl;

        public ApplyItem(Long typeId, Integer applyNumber, String applyPictureUrl) {
            this.typeId = typeId;
            this.applyNumber = applyNumber;
            this.applyPictureUrl = applyPictureUrl;
        }
    }
}

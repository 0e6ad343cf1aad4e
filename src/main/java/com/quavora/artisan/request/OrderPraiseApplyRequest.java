/*
 * Request body applying for praise on an order; needNotCheckPic defaults to false.
 */
package com.quavora.artisan.request;

/**
 * desc   : 申请好评
 */
public class OrderPraiseApplyRequest {
    public String orderId;
    public String praisePic;
    public boolean needNotCheckPic;
}

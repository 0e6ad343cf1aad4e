/*
 * Request body updating an order's room note; both values are fixed when the object is
 * constructed.
 */
package com.quavora.artisan.request;

/**
 * desc   : 修改工单房间备注
 */
public class ModifyOrderArtisanNoteRequest {
    public String orderId;
    public String artisanNote;

    public ModifyOrderArtisanNoteRequest(String orderId, String artisanNote) {
        this.orderId = orderId;
        this.artisanNote = artisanNote;
    }
}

/*
 * Records that a dialog of some type was shown for an order, and when.
 */
package com.quavora.artisan.response.vo;

import java.io.Serializable;

public class DialogShowHistory implements Serializable {
    public String orderId;
    public int type;
    public long showTime;
}

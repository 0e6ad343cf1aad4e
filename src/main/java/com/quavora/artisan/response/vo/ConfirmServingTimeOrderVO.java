/*
 * Holds an order's serving time window as from and to strings.
 */
package com.quavora.artisan.response.vo;

public class ConfirmServingTimeOrderVO {

    public String orderId;
    public String fromTime;
    public String toTime;
}

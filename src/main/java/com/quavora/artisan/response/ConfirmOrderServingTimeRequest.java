/*
 * Confirms an order's agreed serving window as start and end Long times, together with booking
 * flags.
 */
package com.quavora.artisan.response;

public class ConfirmOrderServingTimeRequest {

    public String orderId;

    public Long finalAgreeTimeStart;
    public Long finalAgreeTimeEnd;

    public boolean confirmCloseTime;

    public boolean phoneBooking;

    public Boolean reConfirmTime;

}

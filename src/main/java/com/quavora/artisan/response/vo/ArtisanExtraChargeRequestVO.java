/*
 * Value object for an extra-charge request: its order id, a note and three optional picture links.
 */
package com.quavora.artisan.response.vo;

public class ArtisanExtraChargeRequestVO {

    public String orderId;
    public String requestNote;
    public String pictureURL1;
    public String pictureURL2;
    public String pictureURL3;
}

/*
 * Request body holding the real-name details and bank card that WeihuoAuthenticationActivity
 * submits.
 */
package com.quavora.artisan.request.wallet;

public class WeihuoAuthenticationInfoRequest {
    public String name;
    public String mobile;
    public String identityCard;
    public String cardNo;
    public Integer id;
}

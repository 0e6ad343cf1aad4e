/*
 * JuLing authentication input: name, identity card, mobile, card number and id.
 */
package com.quavora.artisan.request.wallet;

public class JuLingAuthenticationInfoRequest {

    public String name;
    public String identityCard;
    public String mobile;
    public String cardNo;
    public Integer id;

}

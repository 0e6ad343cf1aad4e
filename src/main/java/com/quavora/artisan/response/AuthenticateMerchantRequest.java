/*
 * Request carrying a merchant id and the name used to authenticate it.
 */
package com.quavora.artisan.response;

public class AuthenticateMerchantRequest {

    public String merchantId;
    public String merchantAuthenticationName;

}

/*
 * HuiShui signing input: an address and the personal seal picture URL.
 */
package com.quavora.artisan.request.wallet;

public class HuiShuiSignRequest {

    public String address;

    public String personalSealUrl;

}

/*
 * Holds one bank card record with its bank name, id and default flag.
 */
package com.quavora.artisan.response.vo;

public class ArtisanBank {

    public String bankCardNumber;
    public String bankName;
    public String id;
    public Boolean isDefault;
}

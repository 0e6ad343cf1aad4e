/*
 * Refers to the default bank card by record id, bank id and card number.
 */
package com.quavora.artisan.response.vo;

public class ArtisanDefaultBankVO {
    public Integer id;
    public Integer bankId;
    public String bankCardNo;
}

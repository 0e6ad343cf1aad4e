/*
 * Bank id, card number and bank account id for adding a bank account.
 */
package com.quavora.artisan.request.wallet;

public class CreateArtisanBankAccountRequest {

    public Integer bankId;
    public String bankCardNumber;
    public Integer bankAccountId;

}

/*
 * Signer's name and identity card number for accepting a contract.
 */
package com.quavora.artisan.request.wallet;

public class AcceptSignContractRequest {

    public String name;

    public String idCard;
}

/*
 * Request naming, by its id, the contract to sign.
 */
package com.quavora.artisan.request.wallet;

public class SignContractRequest {

    public String contractId;

}

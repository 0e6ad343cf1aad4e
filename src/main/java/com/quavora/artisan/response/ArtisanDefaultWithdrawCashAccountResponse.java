/*
 * Default withdrawal account: type code, account name and number, and a primitive int id that
 * reads 0 when unset.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class ArtisanDefaultWithdrawCashAccountResponse extends BaseResponse {

    /**
     *{@link AccountTypeCode}
     */
    public String typeCode;
    public String accountName;
    public String accountNumber;

    public int id;
}

/*
 * Serializable account response carrying the AccountDetail and the server time as a long.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.AccountDetail;
import com.quavora.network.library.BaseResponse;

import java.io.Serializable;

public class AccountResponse extends BaseResponse implements Serializable{

    public long serverTime;
    public AccountDetail account;
}

/*
 * Wallet auth state: contract flag and id, a URL, and an identity rejection flag.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.common.net.data.BaseResponse;

public class WalletAuthResponse extends BaseResponse {
    public Boolean contracted;
    public   String contractId;
    public String url;
    public Boolean identityReject;
}

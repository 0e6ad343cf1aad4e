/*
 * Response wrapping the list of Bank entries returned by the server.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.artisan.response.vo.Bank;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class BanksResponse extends BaseResponse {
    public List<Bank> banks;
}

/*
 * Base response extended with banks, a list of Bank entries.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.Bank;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class BanksResponse extends BaseResponse {

    public List<Bank> banks;
}

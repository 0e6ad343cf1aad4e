/*
 * Response wrapping the list of ArtisanBank entries returned by the server.
 */
package com.quavora.artisan.response.wallet;

import com.quavora.artisan.response.vo.ArtisanBank;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class ArtisanBanksResponse extends BaseResponse {
    public List<ArtisanBank> banks;
}

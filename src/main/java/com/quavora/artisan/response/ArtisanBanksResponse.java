/*
 * Base response extended with banks, the list of ArtisanBank entries from the server.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ArtisanBank;
import com.quavora.network.library.BaseResponse;

import java.util.List;

public class ArtisanBanksResponse extends BaseResponse {

    public List<ArtisanBank> banks;
}

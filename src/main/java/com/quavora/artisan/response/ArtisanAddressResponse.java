/*
 * Response wrapping the artisan's address as one ArtisanAddress object.
 */
package com.quavora.artisan.response;

import com.quavora.artisan.response.vo.ArtisanAddress;
import com.quavora.network.library.BaseResponse;

public class ArtisanAddressResponse extends BaseResponse {

    public ArtisanAddress artisanAddress;

}

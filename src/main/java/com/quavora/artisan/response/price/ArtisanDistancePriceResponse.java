/*
 * Carries distance-based serving prices plus a boxed count of allowed price modifications, which
 * may be null.
 */
package com.quavora.artisan.response.price;

import com.quavora.artisan.response.price.vo.DistanceServingPriceVO;
import com.quavora.common.net.data.BaseResponse;

import java.util.List;

public class ArtisanDistancePriceResponse extends BaseResponse {
    public List<DistanceServingPriceVO> distanceServingPrices;
    public Integer priceModifyNumber;
}

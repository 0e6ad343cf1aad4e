/*
 * Builds two newline-joined text columns from the non-install serving prices, so that line i of
 * each column matches entry i. One column holds serving names and the other holds prices. Both
 * return null when the list is null and an empty string when it is empty.
 */
package com.quavora.artisan.response.price;

import com.quavora.artisan.response.price.vo.ArtisanNonInstallServingPriceVO;
import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;
import java.util.List;

public class ArtisanAreaNonInstallPriceResponse extends BaseResponse {
    public List<ArtisanNonInstallServingPriceVO> servingPrices;


    public String getServingNames() {
        if(servingPrices==null)
            return null;

        StringBuilder fromBuffer=new StringBuilder();

        for (ArtisanNonInstallServingPriceVO servingPriceVO : servingPrices) {
            // A null servingName is appended as the literal text null.
            fromBuffer.append(servingPriceVO.servingName).append("\n");
        }
        if(fromBuffer.length()==0)
            return "";
        // Drops only the last newline, so names A and B build A\nB\n and return A\nB.
        String fromTxt = fromBuffer.substring(0, fromBuffer.length() - 1);
        return fromTxt;
    }


    public String getServicePrices() {
        if(servingPrices==null)
            return null;

        StringBuilder toBuffer=new StringBuilder();

        for (ArtisanNonInstallServingPriceVO servingPriceVO : servingPrices) {
            BigDecimal price = servingPriceVO.price;
            if(price==null)
                price= BigDecimal.ZERO;

            // Rounds each price half-up to two places and adds the 元 suffix, so 12.345 becomes
            // 12.35元 and a null price becomes 0.00元.
            toBuffer.append(price.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元").append("\n");
        }
        if(toBuffer.length()==0)
            return "";
        String toTxt = toBuffer.substring(0, toBuffer.length() - 1);

        return toTxt;
    }
}

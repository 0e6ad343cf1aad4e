/*
 * Same authentication detail as ArtisanAuthDetailResponse, but built on the network library
 * BaseResponse and with an extra showContract flag.
 */
package com.quavora.artisan.response;

import com.quavora.network.library.BaseResponse;

import java.math.BigDecimal;

/**
 * 获取我的认证
 */

public class AuthenticationDetailResponse extends BaseResponse {

    public String statusName;
    public String statusCode;
    /**
     * showContract arrives separately from signContract; neither flag is derived from the other
     * here.
     */
    public boolean signContract;
    public boolean showContract;
    public String contractUrl;
    public String prepareContractUrl;
    public String failedReason;


    /**
     * Per-item status codes, paired with the name, identity card and three picture URL fields
     * below.
     */
    public String identityCardAuthenticationStatusCode;
    public String nameAuthenticationStatusCode;
    public String identityCardPicUrl1AuthenticationStatusCode;
    public String identityCardPicUrl2AuthenticationStatusCode;
    public String headIdentityCardPicUrlAuthenticationStatusCode;
    public String name;
    public String identityCard;

    public Integer serviceRadius;

    public String address;

    public String cityId;

    public String districtId;
    public String cityName;
    public BigDecimal latitude;
    public BigDecimal longitude;

    public String identityCardPicUrl1;
    public String identityCardPicUrl2;
    public String headIdentityCardPicUrl;
    public BigDecimal artisanServicePrice;

}

/*
 * Authentication detail for the current artisan: the overall status with its name and any failure
 * reason, a status code for each checked item, contract signing state, location, uploaded identity
 * pictures and service price.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

import java.math.BigDecimal;

/**
 * 获取我的认证
 */

public class ArtisanAuthDetailResponse extends BaseResponse {

    public String statusName;
    public String statusCode;
    public String failedReason;

    /**
     * One status code per checked item: identity card, name, and the three picture URLs listed at
     * the end.
     */
    public String identityCardAuthenticationStatusCode;
    public String nameAuthenticationStatusCode;
    public String identityCardPicUrl1AuthenticationStatusCode;
    public String identityCardPicUrl2AuthenticationStatusCode;
    public String headIdentityCardPicUrlAuthenticationStatusCode;
    public String contractUrl;


    /**
     * 用户是否已经签约
     */
    public boolean signContract;
    /**
     * 用户预览合同的url
     */
    public String prepareContractUrl;
    public String name;
    public String identityCard;

    public Integer serviceRadius;

    public String address;

    public String cityId;

    public String districtId;
    public String cityName;
    /**
     * Coordinates are BigDecimal, the same type AuthenticationRequest sends.
     */
    public BigDecimal latitude;
    public BigDecimal longitude;

    public String identityCardPicUrl1;
    public String identityCardPicUrl2;
    public String headIdentityCardPicUrl;
    public BigDecimal artisanServicePrice;
}

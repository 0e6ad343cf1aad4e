/*
 * Flags for the artisan's tip bar, each marking a setup step as still unfinished.
 */
package com.quavora.artisan.response;

import com.quavora.common.net.data.BaseResponse;

public class ArtisanTipBarInfo extends BaseResponse {

    /**
     * 是否未签约
     */
    public boolean notSignContract = true;
    /**
     * 是否未设置服务半径
     */
    public boolean notSetServiceRadius = true;
    /**
     * 是否未设置 远程计价
     */
    public boolean notHasDistanceArea = true;

    /**
     * Starts true like the flags above, so an object nobody fills shows every step as unfinished.
     */
    public boolean notWeihuoAuth = true;

    /**
     * Boxed Boolean, so unlike the other flags it can also be null.
     */
    public Boolean notZhuChengAuth = true;

    /**
     * 用户预览合同的url
     */
    public String prepareContractUrl;

    /**{@link ArtisanStatusCode}
     */
    public String authStatusCode;

    /**
     * 是否购买商品 true=是；false=否
     */
    public boolean purchasedArtisan;
}

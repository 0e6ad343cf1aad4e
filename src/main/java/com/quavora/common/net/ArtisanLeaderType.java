package com.quavora.common.net;

/**
 * @description 匠人领队类型
 */

public class ArtisanLeaderType {

    /**
     * 合作伙伴领队
     */
    public static final String PARTNER_LEADER = "PARTNER_LEADER";

    /**
     * 服务商领队
     */
    public static final String SERVICE_PROVIDER_LEADER = "SERVICE_PROVIDER_LEADER";

    /**
     * 公司自有领队
     */
    public static final String COMPANY_OWNED_LEADER = "COMPANY_OWNED_LEADER";
}

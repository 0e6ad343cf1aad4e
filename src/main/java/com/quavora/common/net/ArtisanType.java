package com.quavora.common.net;

/**
 * @description 匠人类型
 */

public class ArtisanType {

    /**
     * 众包匠人
     */
    public static final String CROWDSOURCE = "CROWDSOURCE";

    /**
     * 成员
     */
    public static final String MEMBER = "MEMBER";

    /**
     * 领队
     */
    public static final String LEADER = "LEADER";

    /**
     * 服务商成员
     */
    public static final String SERVICE_PROVIDER_MEMBER = "SERVICE_PROVIDER_MEMBER";

    /**
     * 服务商领队
     */
    public static final String SERVICE_PROVIDER_LEADER = "SERVICE_PROVIDER_LEADER";
}

/*
 * Header constants: HEAD_* strings carry the service_name value that HostSelectionInterceptor
 * prepends to the host, and CACHE_HEADER_* strings give public Cache-Control max-ages that
 * CacheControlInterceptor copies onto responses.
 */
package com.quavora.common.net;

public class JService {
    public static final String HEAD = "service_name";
    public static final String CONTENT = "content.";
    public static final String CAS = "cas.";
    public static final String CBS = "cbs-artisan.";
    public static final String OPS = "ops-artisan.";
    /**
     * Written as "name:value", e.g. "service_name:cas."; the trailing dot lets the value join the
     * host directly.
     */
    public static final String HEAD_CAS = HEAD + ":" + CAS;
    public static final String HEAD_CBS = HEAD + ":" + CBS;
    public static final String HEAD_CONTENT = HEAD + ":" + CONTENT;
    public static final String HEAD_OPS = HEAD + ":" + OPS;


    /**
     * max-age counts seconds: 300 is five minutes, 43200 is twelve hours and 10800 is three hours.
     */
    public static final String CACHE_HEADER_FIVE_MIN = "Cache-Control: public, max-age=300";

    public static final String CACHE_HEADER_TEN_MIN = "Cache-Control: public, max-age=600";
    public static final String CACHE_HEADER_ONE_MIN = "Cache-Control: public, max-age=60";
    public static final String CACHE_HEADER_HALF_HOUR = "Cache-Control: public, max-age=1800";
    public static final String CACHE_HEADER_ONE_HOUR = "Cache-Control: public, max-age=3600";
    public static final String CACHE_HEADER_HALF_DAY = "Cache-Control: public, max-age=43200";
    public static final String CACHE_HEADER_THREE_HOUR = "Cache-Control: public, max-age=10800";
    /**
     * 缓存值用于经常请求的资源
     */
    public static final String CACHE_HEADER_FREQUENCE_RESOURCE = CACHE_HEADER_FIVE_MIN;

    /**
     * 缓存值用于一般的资源
     */
    public static final String CACHE_HEADER_STATIC_RESOURCE = CACHE_HEADER_HALF_DAY;

    /**
     * 缓存值用于很少请求的资源
     */
    public static final String CACHE_HEADER_RARE_RESOURCE = CACHE_HEADER_THREE_HOUR;

}

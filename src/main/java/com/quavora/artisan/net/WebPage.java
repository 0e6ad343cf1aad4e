package com.quavora.artisan.net;

import com.quavora.artisan.consts.NetworkConsts;

public class WebPage {

    public final static String SERVICE_ROLE = NetworkConsts.URL_WWW_BASE + "/artisan/score/score02.html";

    public final static String SERVICE_ROLE_TEAM = NetworkConsts.URL_WWW_BASE + "/artisan/score/score03.html";

    public final static String SERVICE_ROLE_SCORE = NetworkConsts.URL_WWW_BASE + "/artisan/score/score01.html";

    public final static String BOOT_AWARD = NetworkConsts.URL_WWW_BASE + "/artisan/boot/award.html";

    public final static String BOOT_INSURANCE = NetworkConsts.URL_WWW_BASE + "/artisan/boot/insurance.html";

    public final static String RE_ORDER = NetworkConsts.URL_WWW_BASE + "/artisan/repurchase/search.html";

    public final static String COOPERATION_INSTRUCTION = NetworkConsts.URL_WWW_BASE + "/artisan/cooperation/explain.html?artisanId=";

    public final static String HELP_CUSTOMER_PRAISE_AWARD = NetworkConsts.URL_WWW_BASE + "/artisan/boot/award.html";
}

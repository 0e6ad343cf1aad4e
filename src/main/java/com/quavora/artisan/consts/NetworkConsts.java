package com.quavora.artisan.consts;

import android.net.Uri;
import android.text.TextUtils;

import com.quavora.common.CommonModule;

public class NetworkConsts {

    public static String URL_WWW_BASE = "https://www.servicehub.example";
    public static String URL_CAS_BASE = "https://cas.servicehub.example";
    public static String URL_CBS_BASE = "https://cbs-artisan.servicehub.example";
    public static String URL_OPS_BASE = "https://ops-artisan.servicehub.example";
    public static String URL_CBS_MERCHANT_BASE = "https://cbs-merchant.servicehub.example";

    /**
     * The last entry contains local-server.example, so passing it to initRequestUrl takes the
     * IP-and-port branch.
     */
    public static final String[] DEBUG_URLS = {"https://www.servicehub.example", "https://www.servicehub-aftersales.example", "https://www.servicehub-cn.example", "https://www.local-server.example"};

    public static void initRequestUrl(String host){
        // The host is reported to CommonModule before the empty check, so an empty host is still
        // passed on while the URLs stay unchanged.
        CommonModule.getInstance().notifyAppHostChanged(Uri.parse(host));
        if(!TextUtils.isEmpty(host)){
            if(host.startsWith("https://")){
                // replace removes every occurrence of the text, not only the leading one.
                host = host.replace("https://", "");
            }

            if(host.startsWith("www.")) {
                host = host.replace("www.", "");
            }

            URL_WWW_BASE = "https://" + "www." + host;
            URL_CAS_BASE = "https://" + "cas." + host;
            String URL_CONTENT_BASE = "https://" + "content." + host;
            URL_CBS_BASE = "https://" + "cbs-artisan." + host;
            URL_OPS_BASE = "https://" + "ops-artisan." + host;
            URL_CBS_MERCHANT_BASE = "https://" + "cbs-merchant." + host;
            // local environment: services are reached by IP and port
            if(host.contains("local-server.example")){
                // The CBS and merchant services both use port 12301 with the /app path, while the
                // www base has no port.
                URL_WWW_BASE = "http://" + CommonModule.getInstance().getIp();
                URL_CAS_BASE = "http://" + CommonModule.getInstance().getIp() + ":10001";
                URL_CONTENT_BASE = "http://" + CommonModule.getInstance().getIp() + ":10501";
                URL_CBS_BASE = "http://" + CommonModule.getInstance().getIp() +  ":12301/app";
                URL_OPS_BASE = "http://" + CommonModule.getInstance().getIp() +  ":12801/app";
                URL_CBS_MERCHANT_BASE = "http://" + CommonModule.getInstance().getIp() + ":12301/app";
            }
        }
    }
}

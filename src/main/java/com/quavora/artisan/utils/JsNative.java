/*
 * Methods exposed to a WebView page through @JavascriptInterface. They turn page calls into a
 * toast, a PDF download-and-open, or Router navigation picked by a status string. WebView calls
 * them on its own background thread, not the main thread.
 */
package com.quavora.artisan.utils;

import android.webkit.JavascriptInterface;

import com.quavora.artisan.App;
import com.quavora.artisan.ui.activity.PDFViewActivity;
import com.quavora.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class JsNative {

    @JavascriptInterface
    public void showToast(String tast) {
        ToastUtils.toast(tast);
    }


    @JavascriptInterface
    public void openPDF(String fileName, String fileUrl) {
       // The page passes the name first, but downloadAndOpen takes the URL before the name.
       PDFViewActivity.downloadAndOpen(App.getApp(), fileUrl, fileName);
    }

    @JavascriptInterface
    public void cooperatorApplyToPay(String cooperatorApplyStatus) {
        // Any other status, including null, falls through to the last route.
        if ("UN_AUTH".equals(cooperatorApplyStatus)) {  //未认证
            Router.open("jy://un/auth");
        } else if ("AUTH_FAIL".equals(cooperatorApplyStatus)) { //认证失败
            Router.open("jy://auth/fail");
        } else { //主动缴费
            Router.open("jy://cooperator/apply");
        }
    }

    @JavascriptInterface
    public void jumpToAppOrderPage(String orderGoodsId, String orderGoodsStatus) {
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("KEY_ORDER_ID", orderGoodsId);
        if ("SIGN".equals(orderGoodsStatus)) {  //待签约
            Router.open("jy://order/sign", orderMap);
        } else if ("DETAIL".equals(orderGoodsStatus)) {
            Router.open("jy://content/order/detail", orderMap);
        } else {
            // An unknown or null status goes to the main route without the order id.
            Router.open("jy://main");
        }
    }

}

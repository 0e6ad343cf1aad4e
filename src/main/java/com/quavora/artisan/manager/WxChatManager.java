/*
 * Opens a customer-service chat through the WeChat SDK: a shared client, registered on each call,
 * sends a chat request only when the installed app reports a high enough supported API level.
 */
package com.quavora.artisan.manager;

import com.quavora.artisan.App;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxChatManager {
    /**
     * Created when the class first loads, so App.getApp() must already return the application by
     * then.
     */
    public static final IWXAPI api = WXAPIFactory.createWXAPI(App.getApp(), "YOUR_WX_APP_ID", true);

    public static void jumpToWeixinEmployeeSession() {
        api.registerApp("YOUR_WX_APP_ID");
        //判断当前版本是否支持拉起客服会话
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            //企业ID
            req.corpId = "YOUR_CORP_ID";
            //客服URL
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }
}

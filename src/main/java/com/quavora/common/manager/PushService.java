package com.quavora.common.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * artisan.manager.PushService plus the mobile and tag bindings done at login.
 */
public class PushService extends com.quavora.artisan.manager.PushService {

    /**
     * 绑定手机号
     */
    public static void bindMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            PushServiceFactory.getCloudPushService().bindPhoneNumber(mobile, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.v("bind mobile success", response + "");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.v("bind mobile failed", errorCode + errorMessage);
                }
            });
        }
    }

    /**
     * 绑定城市和岗位类型标签
     */
    public static void bindTags(String cityId, String accountType) {
        bindTag(cityId);
        bindTag(accountType);
    }
}
